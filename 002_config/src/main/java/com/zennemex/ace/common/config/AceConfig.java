package com.zennemex.ace.common.config;

import java.io.File;

import javax.sql.DataSource;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.DatabaseConfiguration;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.XMLConfiguration;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * @Category: Common Module
 * @Descriptions: the class is responsible to read configuration
 *                from properties files, xml files and the database
 * @Class name:   AceConfig
 * @Method name:  readProperties
 *                readXmlConfig
 *                readDbConfig
 * @Parameters:   String filePath
 *                DataSource datasource, String schemaName, String configName
 * @Return:       PropertiesConfiguration
 *                XMLConfiguration,Configuration
 * 
 */

public class AceConfig {
	//--------------------------------	
	// Initializing log4j to Logger
	//--------------------------------	
	private static Logger logger = LogManager.getLogger(AceConfig.class);
	
	// System variables	
	// for properties file extension
	private static String propertiesExt = ".properties";
		
	// for xmlfile extension
	private static String xmlExt = ".xml";
	
	// the last configurations read
	protected static PropertiesConfiguration propertiesConfiguration;	
	protected static XMLConfiguration xmlConfiguration;	

	
    //------------------------------------------
    // readProperties(String filePath)
    // to read from .properties file
    //------------------------------------------
    public static synchronized PropertiesConfiguration readProperties(String filePath) throws ConfigurationException {
		// The contains(".") test must come before getFileExt, since getFileExt takes a substring
		// from lastIndexOf('.') and a path with no dot would give an index of -1 and throw. A null
		// path throws NullPointerException at contains.
		// Only one kind of separator is rewritten. A path mixing "\\" and "/" keeps its
		// forward slashes, because the else branch never runs.
		if (filePath.contains("\\")) {
		    filePath = filePath.replace("\\", File.separator); 
		}else if (filePath.contains("/")) {
			filePath = filePath.replace("/", File.separator); 
		}
		if (filePath.isEmpty()||filePath.length()==0||!filePath.contains(".")||!getFileExt(filePath).equalsIgnoreCase(propertiesExt)||!new File(filePath).exists()) {
			propertiesConfiguration = null;
			logger.info("File path error check File Path");
		}else {
			propertiesConfiguration = new PropertiesConfiguration(filePath); 
			logger.debug("Java properties file path: " + filePath);
		}
		
		if (propertiesConfiguration!=null) {
			// The constructor already loaded the file: refresh clears it before loading again,
			// so no key is added twice.
			propertiesConfiguration.refresh();
			logger.debug("Read " + filePath + " success");
		}else{
			logger.error("Read " + filePath + " failed");
		}
        // The result is null when any check fails, and the shared static field is overwritten on
        // every call, even a failed one.
        return propertiesConfiguration;
    }
	 
    //------------------------------------------
    // getFileExt(String FileName)
    // to get the file extension, including the dot.
    //------------------------------------------
	private static String getFileExt(String FileName) {
		int dotIndex =  FileName.lastIndexOf('.');
		// The extension keeps its leading dot, for example "a/b.conf.properties" gives
		// ".properties". The comparison ignores case.
		return FileName.substring(dotIndex,FileName.length());
	}
	
    //------------------------------------------
    // readXmlConfig(String filePath)
    // to read from .xml file
    //------------------------------------------
	public static synchronized XMLConfiguration readXmlConfig(String filePath) throws ConfigurationException {
		// Same checks as readProperties, with the ".xml" extension. A path without a dot is
		// rejected before getFileExt can fail.
		if (filePath.contains("\\")) {
		    filePath = filePath.replace("\\", File.separator); 
		}else if (filePath.contains("/")) {
			filePath = filePath.replace("/", File.separator); 
		}
		if (filePath.isEmpty()||filePath.length()==0||!filePath.contains(".")||!getFileExt(filePath).equalsIgnoreCase(AceConfig.xmlExt)||!new File(filePath).exists()) {
			xmlConfiguration = null;
			logger.info("File Path error check File Path");
		}else {
			xmlConfiguration = new XMLConfiguration(filePath); 
			logger.debug("XML file path: " + filePath);
		}	
		
		if (xmlConfiguration!=null) {
			xmlConfiguration.refresh();	
			logger.debug("Read " + filePath + " success");
		}else{
			logger.error("Read " + filePath + " Failed");
		}
		return xmlConfiguration;
	}
	
    //--------------------------------------------------------------------
    // readDbConfig(DataSource datasource,String schemaName,String configName)
    // to read from different environments configuration in database
    //--------------------------------------------------------------------
	public static Configuration readDbConfig(DataSource datasource,String schemaName,String configName) {
		if ((datasource!=null)&&schemaName!=null&&!schemaName.isEmpty()&&schemaName.length() !=0&&configName!=null&&!configName.isEmpty()&&configName.length() !=0) {
			// The table is always "configurations" in the given schema, for example "prod" gives
			// "prod.configurations".
			String tableName = schemaName + ".configurations";
			String configNameColum = "configuration_name";
			String configKeyColum = "configuration_key";
			String configValueColum = "configuration_value";
			return new DatabaseConfiguration(datasource,tableName,configNameColum,configKeyColum,configValueColum,configName);
		}else {
		    throw new NullPointerException("Please Check your parameters");	
		}
	}

}
