/*
 * Loads an XML file through Apache Commons Configuration when constructed. readProperties
 * refreshes that configuration from its file before returning it, or returns null when the path
 * was rejected.
 */
package com.zennemex.ace.common.config;

import java.io.IOException;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.XMLConfiguration;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class AceXMLReader {
	
	private Logger logger = LogManager.getLogger(this.getClass()
			.getCanonicalName());

	protected XMLConfiguration configuration;
	
	public AceXMLReader (String file) throws IOException, ConfigurationException {
		// Paths with no dot, such as "settings", leave the configuration null without touching the
		// filesystem; a null path throws NullPointerException.
		if (file.isEmpty() || file.length() == 0 || file.contains(".") == false) {
			this.configuration = null;
		} else {
			this.configuration = new XMLConfiguration(file);
			logger.debug("XML file path: " + file);
		}
	}
	
	public XMLConfiguration readProperties() throws ConfigurationException {
		if (this.configuration != null) {
			this.configuration.refresh();
			logger.debug("Read XML success");
		} else {
			logger.error("Read XML Failed");
		}
		return this.configuration;
	}
}
