/*
 * Holds the string constants shared by the QR code: property keys read through LoadPropertyFile,
 * the storage file name, the image type and size, and two-digit tag numbers and lengths. It also
 * holds the input map key names that TagsAndValuesMap translates to tag numbers, and the two fee
 * error messages. Its private constructor keeps the class from being instantiated.
 */
package com.ng.util;

public class SystemConstants {
	/* 'systemConstants' files' name and path */
	public static final String configFile = "config.properties";

	public static final String Tag01Values = "01";
	public static final String QRfileName = "QR";
	public static final String QRfileSeperator = "_";
	/**
	 * Property key of the running counter that BharatQrGenerator reads, stores under and
	 * increments.
	 */
	public static final String id = "id";
	public static final String Encryption = "Encryption";
	public static final String EncryptionSalt = "EncryptionSalt";
	public static final String Tag62Values = "62";
	public static final String Tag55Values = "55";
	/**
	 * QRfilepath and StringFilePath are property keys, not paths; the folders come from the
	 * properties file.
	 */
	public static final String QRfilepath = "QRfilepath";
	public static final String StringFilePath = "StringFilePath";
	/**
	 * Appended to the StringFilePath folder; all saved entries go into this one file.
	 */
	public static final String StringFileName = "QrStringDataFile.txt";
	public static final String fileType = "png";
	/**
	 * Parsed with Integer.parseInt before it is passed to image creation, so it must stay numeric.
	 */
	public static final String fileSize = "171";
	public static final String Tag01Length = "02";
	public static final String Tag55Length = "02";
	public static final String Tag63Length = "04";
	public static final String CRCTagValue = "63";
	public static final String CRCLength = "04";

	/**
	 * Tag "00" with length "02" and value "01".
	 */
	public static final String Tag00 = "00";
	public static final String Tag00length = "02";
	public static final String Tag00Value = "01";

	/**
	 * Tags 01 to 63: input key names that getTagValues maps to two-digit tags, for example
	 * "transactionAmount" to "54".
	 */
	public static final String Tag01 = "POI";
	public static final String Tag02 = "visa1";
	public static final String Tag03 = "visa2";
	public static final String Tag04 = "masterCard1";
	public static final String Tag05 = "masterCard2";
	public static final String Tag06 = "NPCI1";
	public static final String Tag07 = "NPCI2";
	public static final String Tag08 = "India";
	public static final String Tag11 = "amex1";
	public static final String Tag12 = "amex2";
	public static final String Tag52 = "merchantCategoryCode";
	public static final String Tag53 = "transactionCurrencyCode";
	public static final String Tag54 = "transactionAmount";
	public static final String Tag55 = "tip/convenience";
	public static final String Tag5501 = "01";
	public static final String Tag5502 = "02";
	public static final String Tag5503 = "03";
	public static final String Tag56 = "convenienceFeeFixed";
	public static final String Tag57 = "convenienceFeePercentage";
	public static final String Tag58 = "countryCode";
	public static final String Tag59 = "name";
	public static final String Tag60 = "city";
	public static final String Tag61 = "postalCode";
	public static final String Tag62 = "additionalData";
	public static final String Tag63 = "CRC";

	/**
	 * Keys of getTag01Values: the medium (QR, BLE, NFC) and the static or dynamic type, each
	 * mapped to a single digit.
	 */
	public static final String Tag01QR = "QR";
	public static final String Tag01BLE = "BLE";
	public static final String Tag01NFC = "NFC";
	public static final String Tag01Static = "static";
	public static final String Tag01Dynamic = "dynamic";

	/**
	 * Keys of getTag62Values, the additional-data subfields numbered 01 to 14.
	 */
	public static final String Tag6201 = "billNumber";
	public static final String Tag6202 = "mobileNumber";
	public static final String Tag6203 = "storeId";
	public static final String Tag6204 = "LoyaltyNumber";
	public static final String Tag6205 = "referenceId";
	public static final String Tag6206 = "consumerId";
	public static final String Tag6207 = "terminalId";
	public static final String Tag6208 = "purpose";
	public static final String Tag6209 = "Netvisa1";
	public static final String Tag6210 = "Netvisa2";
	public static final String Tag6211 = "netMastercard1";
	public static final String Tag6212 = "netMastercard2";
	public static final String Tag6213 = "netNPCI1";
	public static final String Tag6214 = "netNPCI2";
	
	
	/**
	 * generateQrCodeAsString compares payloads with these by equals and returns them unsaved, so
	 * the text must match exactly.
	 */
	public static final String errorTag5502 = "Fixed convenience Fee should not be empty!!";
	public static final String errorTag5503 = "convenience Fee Percentage should not be empty!!";
	

	private SystemConstants() {
		super();
	}

}
