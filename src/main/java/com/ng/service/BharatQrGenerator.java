/*
 * Builds a QR payload string from a map of fields through GenerateStringValue and stores an
 * AES-encrypted, Base64-encoded copy in a text file. Each copy is keyed by a running id held in
 * the properties file. The class can also render a QR image for a given string and read a stored
 * string back by id. The id property is shared state: saving writes under the current id and then
 * increments it, while generateQrImage reads whatever id is current when it is called.
 */
package com.ng.service;

import com.ng.AES.AES;
import com.ng.QRCode.QRCodeGenerator;
import com.ng.util.LoadPropertyFile;
import com.ng.util.SystemConstants;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import net.sf.json.JSONSerializer;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.json.simple.JSONObject;

import sun.misc.BASE64Encoder;

public class BharatQrGenerator {
	LoadPropertyFile loadPropertyFile = new LoadPropertyFile();

	/**
	 * Returns the error text unchanged when getStringValue yields one of the two fee messages.
	 * Otherwise the payload is saved and returned, whether or not the save succeeded.
	 */
	public String generateQrCodeAsString(Map<String, Object> qrData) {

		GenerateStringValue generateStringValue = new GenerateStringValue();
		
		String qrCodeText = generateStringValue.getStringValue(qrData);
		
		if(qrCodeText.equals(SystemConstants.errorTag5502) || qrCodeText.equals(SystemConstants.errorTag5503)){
			return qrCodeText;
		}
		saveEncryptedString(qrCodeText);
		return qrCodeText;
	}

	public String saveQrString(String qrCodeText) {
		String message = "";
		boolean flag = saveEncryptedString(qrCodeText);
		if(!flag){
			message = "File not saved";
		}
		else{
			message = "File saved successfully";
		}
		return message;
	}
/**
 * Each call appends one single-key JSON object such as {"7":"..."} to the file, so the file holds
 * a chain like {"7":"a"}{"8":"b"}. Any exception, such as a non-numeric id property, an encryption
 * error or an I/O error, returns false.
 */
private boolean saveEncryptedString(String qrCodeText) {

		boolean flag = false;
		String stringFilePath = loadPropertyFile.getPropertyValue(SystemConstants.StringFilePath);
		try {
			byte[] encryptedString = AES.encrypt(qrCodeText);
			String finalEncryptedString = new BASE64Encoder().encode(encryptedString);
			Integer id = Integer.parseInt(loadPropertyFile.getPropertyValue(SystemConstants.id));
			JSONObject obj = new JSONObject();
			obj.put(id, finalEncryptedString);
			createFolderIfMissing(stringFilePath);
			File fileOut = new File(stringFilePath + "\\" + SystemConstants.StringFileName);
			FileUtils.writeStringToFile(fileOut, obj.toJSONString(), true);

			// The id is advanced only after the append succeeds, so a failed write leaves the
			// counter unchanged, for example at 7 rather than 8.
			id++;
			loadPropertyFile.setPropertyFile(SystemConstants.id,id.toString());
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;

	}

	/**
	 * mkdirs also creates any missing parent folders; nothing happens if the path already exists.
	 */
	private void createFolderIfMissing(String filePath) {

		File file = new File(filePath);
		if (!file.exists()) {
			if (!file.isDirectory()) {
				file.mkdirs();
			}
		}
	}
	
	/**
	 * Returns null if image creation throws. The id passed in is the current counter, which is the
	 * next unused one after a save.
	 */
	public byte[] generateQrImage(String qrString) {
		byte[] qrImage = null;
		String filepath = loadPropertyFile.getPropertyValue(SystemConstants.QRfilepath);
		createFolderIfMissing(filepath);

		int size = Integer.parseInt(SystemConstants.fileSize);

		File qrFile = new File(filepath);
		Integer id = Integer.parseInt(loadPropertyFile.getPropertyValue(SystemConstants.id));
		try {
			qrImage = QRCodeGenerator.createQRImage(qrFile, qrString, size, SystemConstants.fileType, id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return qrImage;
	}
	
	public String fetchQrString(String id){
		String qrString = "";
		String stringFilePath;
		String decryptedString = "";
		FileInputStream fileIn = null;
		try {
			stringFilePath = loadPropertyFile.getPropertyValue(SystemConstants.StringFilePath);
			fileIn = new FileInputStream(stringFilePath+"\\"+SystemConstants.StringFileName);
			String jsonTxt = IOUtils.toString(fileIn);
			// Turns the appended objects into one object, so {"7":"a"}{"8":"b"} becomes
			// {"7":"a","8":"b"} and can be looked up by id.
			net.sf.json.JSONObject json = (net.sf.json.JSONObject) JSONSerializer.toJSON(jsonTxt.replace("}{", ","));
			qrString = json.getString(id);
			decryptedString = AES.decrypt(qrString);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(fileIn);
		}
		// Stays empty when the file, the id or the decryption fails.
		return decryptedString;
	}

}
