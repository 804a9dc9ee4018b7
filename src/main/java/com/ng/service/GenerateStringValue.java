/*
 * Turns a map of merchant fields into a BharatQR payload string. getStringValue maps each key to
 * its tag id and gets the field's text from getFieldValue, which flattens the list for field 01
 * and the sub-fields of 62. It then checks the tip rules, has joinFields write the sorted fields,
 * and closes the string with getCrc.
 */
package com.ng.service;

import com.ng.util.SystemConstants;
import com.ng.util.TagsAndValuesMap;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds a BharatQR string from merchant data keyed by the SystemConstants field names: each field
 * is tag id, two-digit length and value, in ascending tag order, closed by the CRC field 63.
 */
public class GenerateStringValue {

	public String getStringValue(Map<String, Object> qrData) {
		Map<String, String> tagValues = TagsAndValuesMap.getTagValues();
		// TreeMap sorts the two-digit tag ids, so input order does not matter; unknown keys and
		// empty values never enter it.
		Map<String, String> fields = new TreeMap<String, String>();
		for (Map.Entry<String, Object> entry : qrData.entrySet()) {
			String tag = tagValues.get(entry.getKey());
			String value = getFieldValue(entry.getKey(), entry.getValue());
			if (tag != null && !value.isEmpty()) {
				fields.put(tag, value);
			}
		}
		// Field 00 and the CRC field are always written by this class.
		fields.remove(SystemConstants.Tag00);
		fields.remove(SystemConstants.CRCTagValue);

		String tip = fields.get(SystemConstants.Tag55Values);
		// Failing a tip rule returns the error constant as an ordinary String in place of a QR
		// string.
		if (SystemConstants.Tag5502.equals(tip) && !fields.containsKey(tagValues.get(SystemConstants.Tag56))) {
			return SystemConstants.errorTag5502;
		}
		// An empty field 57 was dropped above, so it counts as missing here.
		if (SystemConstants.Tag5503.equals(tip) && !fields.containsKey(tagValues.get(SystemConstants.Tag57))) {
			return SystemConstants.errorTag5503;
		}

		StringBuilder qrString = new StringBuilder(SystemConstants.Tag00 + SystemConstants.Tag00length + SystemConstants.Tag00Value);
		qrString.append(joinFields(fields));
		// The CRC tag and length are appended first because the checksum covers them too.
		qrString.append(SystemConstants.CRCTagValue + SystemConstants.CRCLength);
		// %04X pads to four uppercase hex digits, as in the tail 6304937E of the test's string.
		return qrString + String.format("%04X", getCrc(qrString.toString()));
	}

	private String getFieldValue(String key, Object value) {
		if (value == null) {
			return "";
		}
		if (SystemConstants.Tag01.equals(key)) {
			Map<String, String> tag01Values = TagsAndValuesMap.getTag01Values();
			StringBuilder poi = new StringBuilder();
			for (Object name : (List<?>) value) {
				poi.append(tag01Values.get(name));
			}
			return poi.toString();
		}
		if (SystemConstants.Tag62.equals(key)) {
			Map<String, String> tag62Values = TagsAndValuesMap.getTag62Values();
			Map<String, String> subFields = new TreeMap<String, String>();
			// Sub-fields follow the same rules as top-level fields: 01 INV-42 and 07 T1 join to
			// 0106INV-420702T1, 16 chars, giving 6216 before it. If every sub-field is empty,
			// field 62 is dropped.
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				String subId = tag62Values.get(entry.getKey());
				if (subId != null && entry.getValue() != null && !entry.getValue().toString().isEmpty()) {
					subFields.put(subId, entry.getValue().toString());
				}
			}
			return joinFields(subFields);
		}
		return value.toString();
	}

	private String joinFields(Map<String, String> fields) {
		StringBuilder joined = new StringBuilder();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			// The length is the value's char count in two digits, so Pune becomes 6004Pune.
			joined.append(field.getKey()).append(String.format("%02d", field.getValue().length())).append(field.getValue());
		}
		return joined.toString();
	}

	/**
	 * CRC-16/CCITT-FALSE: polynomial 0x1021, initial value 0xFFFF, no reflection, no final xor.
	 */
	private int getCrc(String text) {
		int crc = 0xFFFF;
		for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
			crc ^= (b & 0xFF) << 8;
			for (int bit = 0; bit < 8; bit++) {
				// Bits shifted above bit 15 never feed back into the low 16, so masking once at
				// the end is enough.
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
		}
		return crc & 0xFFFF;
	}
}
