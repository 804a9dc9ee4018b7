/*
 * Reads and rewrites one classpath property file, opening it afresh on each call so later reads
 * see earlier writes.
 */
package com.ng.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Reads and writes the values of the property file SystemConstants.configFile, found on the class
 * path.
 */
public class LoadPropertyFile {

	public String getPropertyValue(String key) {
		String value = null;
		try {
			value = loadProperties().getProperty(key);
		} catch (Exception e) {
			// A read failure prints the trace and returns null, the same result as a missing key.
			e.printStackTrace();
		}
		return value;
	}

	public void setPropertyFile(String key, String value) throws Exception {
		Properties properties = loadProperties();
		properties.setProperty(key, value);
		try (OutputStream out = new FileOutputStream(getPropertyFile())) {
			// Writes every property back, not only this key, to the resolved file.
			properties.store(out, null);
		}
	}

	private Properties loadProperties() throws Exception {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(getPropertyFile())) {
			properties.load(in);
		}
		return properties;
	}

	private File getPropertyFile() throws Exception {
		// new File(URI) needs a file: URL, so this works only when the resource is not packed in a
		// jar.
		return new File(getClass().getClassLoader().getResource(SystemConstants.configFile).toURI());
	}
}
