/*
 * Builds a sample merchant map and turns it into a BharatQR string, then renders and stores its
 * image, fetches the string back by id and saves it once more, printing each result.
 */
package com.ng.example;

import com.ng.service.BharatQrGenerator;
import com.ng.util.LoadPropertyFile;
import com.ng.util.SystemConstants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls the four jobs of BharatQrGenerator on sample merchant data and prints what they give.
 */
public class BharatQrExample {

	public static void main(String[] args) {
		Map<String, Object> qrData = new HashMap<String, Object>();
		// Field 01 takes a list of names, and each name is mapped and joined into one value.
		qrData.put(SystemConstants.Tag01, Arrays.asList(SystemConstants.Tag01QR, SystemConstants.Tag01Dynamic));
		qrData.put(SystemConstants.Tag06, "0001234567890");
		qrData.put(SystemConstants.Tag52, "5411");
		qrData.put(SystemConstants.Tag53, "356");
		qrData.put(SystemConstants.Tag54, "250.00");
		qrData.put(SystemConstants.Tag58, "IN");
		qrData.put(SystemConstants.Tag59, "Test Store");
		qrData.put(SystemConstants.Tag60, "Pune");
		Map<String, String> additionalData = new HashMap<String, String>();
		additionalData.put(SystemConstants.Tag6201, "INV-42");
		// Field 62 takes a nested map of sub-field keys and values.
		qrData.put(SystemConstants.Tag62, additionalData);

		BharatQrGenerator generator = new BharatQrGenerator();
		LoadPropertyFile loadPropertyFile = new LoadPropertyFile();
		// Read before generating, because generating the string saves it under this id and
		// advances the stored id.
		String id = loadPropertyFile.getPropertyValue(SystemConstants.id);
		String qrString = generator.generateQrCodeAsString(qrData);
		System.out.println("QR string: " + qrString);

		byte[] image = generator.generateQrImage(qrString);
		// Read again after the save, so it holds the advanced id, which names the image file.
		String imageId = loadPropertyFile.getPropertyValue(SystemConstants.id);
		System.out.println("QR image: " + image.length + " bytes in " + loadPropertyFile.getPropertyValue(SystemConstants.QRfilepath)
				+ "/" + SystemConstants.QRfileName + SystemConstants.QRfileSeperator + imageId + "." + SystemConstants.fileType);

		System.out.println("Fetched by id " + id + ": " + generator.fetchQrString(id));
		System.out.println("saveQrString: " + generator.saveQrString(qrString));
	}
}
