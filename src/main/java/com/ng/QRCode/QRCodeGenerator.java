package com.ng.QRCode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ng.util.SystemConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/**
 * Renders a QR code image with ZXing and writes it into a folder under a name built from the id.
 */
public class QRCodeGenerator {

	public static byte[] createQRImage(File qrFile, String qrCodeText, int size, String fileType, Integer id) throws Exception {
		BitMatrix bitMatrix = new QRCodeWriter().encode(qrCodeText, BarcodeFormat.QR_CODE, size, size);
		ByteArrayOutputStream image = new ByteArrayOutputStream();
		MatrixToImageWriter.writeToStream(bitMatrix, fileType, image);
		String fileName = SystemConstants.QRfileName + SystemConstants.QRfileSeperator + id + "." + fileType;
		Files.write(new File(qrFile, fileName).toPath(), image.toByteArray());
		return image.toByteArray();
	}
}
