/*
 * Loads a Java properties file through Apache Commons Configuration when constructed, then hands
 * it out, reloaded from its source, on each readProperties call. A path without a dot leaves the
 * configuration null, so every later read logs an error and returns null.
 */
package com.zennemex.ace.common.config;

import java.io.IOException;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class AcePropertiesReader {

	private Logger logger = LogManager.getLogger(this.getClass()
			.getCanonicalName());

	protected PropertiesConfiguration configuration;
	
	public AcePropertiesReader (String file) throws IOException, ConfigurationException {
		// A null path throws NullPointerException here; "app" is rejected, while "app.properties"
		// is loaded.
		if (file.isEmpty() || file.length() == 0 || file.contains(".") == false) {
			this.configuration = null;
		} else {
			this.configuration = new PropertiesConfiguration(file);
			logger.debug("Java properties file path: " + file);
		}
	}
	
	public PropertiesConfiguration readProperties() throws ConfigurationException {
		if (this.configuration != null) {
			this.configuration.refresh();
			logger.debug("Read properties success");
		} else {
			logger.error("Read properties failed");
		}
		return this.configuration;
	}
}
