/*
 * Builds lookup maps from input field names to QR tag codes: main tags, the tag 01 digits, and the
 * tag 62 subfields. Each call makes a new HashMap, so a caller may change its copy without
 * affecting later calls.
 */
package com.ng.util;

import java.util.HashMap;
import java.util.Map;

public class TagsAndValuesMap {
	public static Map<String, String> getTagValues() {

		Map<String, String> map = new HashMap<String, String>();
		// Only this entry is keyed by the tag number itself, "00" to "00"; the others are keyed by
		// field names.
		map.put(SystemConstants.Tag00, SystemConstants.Tag00);
		map.put(SystemConstants.Tag01, SystemConstants.Tag01Values);
		map.put(SystemConstants.Tag02, "02");
		map.put(SystemConstants.Tag03, "03");
		map.put(SystemConstants.Tag04, "04");
		map.put(SystemConstants.Tag05, "05");
		map.put(SystemConstants.Tag06, "06");
		map.put(SystemConstants.Tag07, "07");
		map.put(SystemConstants.Tag08, "08");
		map.put(SystemConstants.Tag11, "11");
		map.put(SystemConstants.Tag12, "12");
		map.put(SystemConstants.Tag52, "52");
		map.put(SystemConstants.Tag53, "53");
		map.put(SystemConstants.Tag54, "54");
		// These three entries take their values from constants, giving "55", "62" and "63".
		map.put(SystemConstants.Tag55, SystemConstants.Tag55Values);
		map.put(SystemConstants.Tag56, "56");
		map.put(SystemConstants.Tag57, "57");
		map.put(SystemConstants.Tag58, "58");
		map.put(SystemConstants.Tag59, "59");
		map.put(SystemConstants.Tag60, "60");
		map.put(SystemConstants.Tag61, "61");
		map.put(SystemConstants.Tag62, SystemConstants.Tag62Values);
		map.put(SystemConstants.Tag63, SystemConstants.CRCTagValue);
		return map;
	}
	
	/**
	 * "QR" and "static" both map to "1", and "BLE" and "dynamic" both map to "2", so a caller must
	 * know which kind of key it is looking up.
	 */
	public static Map<String, String> getTag01Values(){
		
		Map<String, String> map = new HashMap<String, String>();
		map.put(SystemConstants.Tag01QR, "1");
		map.put(SystemConstants.Tag01BLE, "2");
		map.put(SystemConstants.Tag01NFC, "3");
		map.put(SystemConstants.Tag01Static, "1");
		map.put(SystemConstants.Tag01Dynamic, "2");
		return map;
	}
	
	/**
	 * Subfield numbers are zero-padded to two digits, for example "purpose" maps to "08" and
	 * "netNPCI2" to "14".
	 */
	public static Map<String, String> getTag62Values(){
		
		Map<String, String> map = new HashMap<String, String>();
		
		map.put(SystemConstants.Tag6201, "01");
		map.put(SystemConstants.Tag6202, "02");
		map.put(SystemConstants.Tag6203, "03");
		map.put(SystemConstants.Tag6204, "04");
		map.put(SystemConstants.Tag6205, "05");
		map.put(SystemConstants.Tag6206, "06");
		map.put(SystemConstants.Tag6207, "07");
		map.put(SystemConstants.Tag6208, "08");
		map.put(SystemConstants.Tag6209, "09");
		map.put(SystemConstants.Tag6210, "10");
		map.put(SystemConstants.Tag6211, "11");
		map.put(SystemConstants.Tag6212, "12");
		map.put(SystemConstants.Tag6213, "13");
		map.put(SystemConstants.Tag6214, "14");
		return map;
	}

}
