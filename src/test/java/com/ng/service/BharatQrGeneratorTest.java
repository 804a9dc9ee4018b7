/*
 * JUnit tests for BharatQrGenerator that run against the real property file and storage folders.
 * Each test reads the stored id around its calls to check when the generator advances it. One test
 * rewrites a property and restores it in a finally block.
 */
package com.ng.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ng.util.LoadPropertyFile;
import com.ng.util.SystemConstants;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;

public class BharatQrGeneratorTest {
	/**
	 * Expected output for merchantData(): fields are sorted by tag, empty and unknown entries are
	 * gone, and CRC 937E comes last.
	 */
	private static final String workedExample = "000201010212061300012345678905204541153033565406250.005502025602105802IN5910Test Store6004Pune62160106INV-420702T16304937E";

	private final BharatQrGenerator generator = new BharatQrGenerator();
	private final LoadPropertyFile loadPropertyFile = new LoadPropertyFile();

	/**
	 * Parsed afresh on each call, since the generator rewrites the id in the property file.
	 */
	private int currentId() {
		return Integer.parseInt(loadPropertyFile.getPropertyValue(SystemConstants.id));
	}

	/** The worked example's fields, given out of tag order, with an unknown key and empty values. */
	private Map<String, Object> merchantData() {
		// LinkedHashMaps keep the shuffled insertion order, so a passing test proves the generator
		// sorts.
		Map<String, Object> additionalData = new LinkedHashMap<String, Object>();
		additionalData.put(SystemConstants.Tag6207, "T1");
		additionalData.put(SystemConstants.Tag6202, "");
		additionalData.put(SystemConstants.Tag6201, "INV-42");
		Map<String, Object> qrData = new LinkedHashMap<String, Object>();
		qrData.put(SystemConstants.Tag62, additionalData);
		qrData.put(SystemConstants.Tag60, "Pune");
		qrData.put(SystemConstants.Tag59, "Test Store");
		qrData.put(SystemConstants.Tag58, "IN");
		// Has no tag id, so it must be dropped.
		qrData.put("unknownField", "x");
		qrData.put(SystemConstants.Tag61, "");
		qrData.put(SystemConstants.Tag56, "10");
		// Tag5502 with field 56 present passes the tip check.
		qrData.put(SystemConstants.Tag55, SystemConstants.Tag5502);
		qrData.put(SystemConstants.Tag54, "250.00");
		qrData.put(SystemConstants.Tag53, "356");
		qrData.put(SystemConstants.Tag52, "5411");
		qrData.put(SystemConstants.Tag06, "0001234567890");
		qrData.put(SystemConstants.Tag01, Arrays.asList(SystemConstants.Tag01QR, SystemConstants.Tag01Dynamic));
		return qrData;
	}

	@Test
	public void generateQrCodeAsStringBuildsTheStringAndSavesItEncrypted() throws Exception {
		int id = currentId();
		assertEquals(workedExample, generator.generateQrCodeAsString(merchantData()));
		// A successful build saves the string and advances the id by one, and the string is
		// fetched back under the old id.
		assertEquals(id + 1, currentId());
		assertEquals(workedExample, generator.fetchQrString(String.valueOf(id)));
		String stringFilePath = loadPropertyFile.getPropertyValue(SystemConstants.StringFilePath);
		String saved = new String(Files.readAllBytes(new File(stringFilePath + "\\" + SystemConstants.StringFileName).toPath()));
		// The saved file must not show the merchant name in plain text.
		assertFalse(saved.contains("Test Store"));
	}

	@Test
	public void generateQrCodeAsStringRejectsAMissingConvenienceFee() {
		int id = currentId();
		Map<String, Object> qrData = merchantData();
		qrData.remove(SystemConstants.Tag56);
		assertEquals(SystemConstants.errorTag5502, generator.generateQrCodeAsString(qrData));
		qrData.put(SystemConstants.Tag55, SystemConstants.Tag5503);
		// An empty field 57 counts as missing.
		qrData.put(SystemConstants.Tag57, "");
		assertEquals(SystemConstants.errorTag5503, generator.generateQrCodeAsString(qrData));
		// Rejected data saves nothing, so the id is unchanged.
		assertEquals(id, currentId());
	}

	@Test
	public void fetchQrStringFindsEachSavedStringByItsId() {
		int id = currentId();
		for (int i = 0; i < 3; i++) {
			assertEquals("File saved successfully", generator.saveQrString("qr-" + i));
		}
		for (int i = 0; i < 3; i++) {
			// Saves take consecutive ids, starting at the current one.
			assertEquals("qr-" + i, generator.fetchQrString(String.valueOf(id + i)));
		}
		// An id that was never saved fetches an empty string.
		assertEquals("", generator.fetchQrString(String.valueOf(id + 3)));
	}

	@Test
	public void saveQrStringReportsAFailedSaveAndKeepsTheId() throws Exception {
		int id = currentId();
		String stringFilePath = loadPropertyFile.getPropertyValue(SystemConstants.StringFilePath);
		// A path under a regular file cannot be created as a directory, which forces the save to
		// fail; finally restores the path for the other tests.
		loadPropertyFile.setPropertyFile(SystemConstants.StringFilePath, "pom.xml/strings");
		try {
			assertEquals("File not saved", generator.saveQrString(workedExample));
		} finally {
			loadPropertyFile.setPropertyFile(SystemConstants.StringFilePath, stringFilePath);
		}
		assertEquals(id, currentId());
	}

	@Test
	public void generateQrImageRendersAReadableQrCode() throws Exception {
		byte[] png = generator.generateQrImage(workedExample);
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
		assertEquals(171, image.getWidth());
		assertEquals(171, image.getHeight());
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)));
		assertEquals(workedExample, new QRCodeReader().decode(bitmap).getText());
		// The image file is named after the current id and must hold the same bytes that were
		// returned.
		File file = new File(loadPropertyFile.getPropertyValue(SystemConstants.QRfilepath), "QR_" + currentId() + ".png");
		assertArrayEquals(png, Files.readAllBytes(file.toPath()));
		// Empty text yields null instead of an image.
		assertNull(generator.generateQrImage(""));
	}
}
