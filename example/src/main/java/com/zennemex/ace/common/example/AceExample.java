/*
 * Reads a properties file and an XML file through AceConfig, prints every key and value, and
 * collects them as pairs. The pairs are written to configuration.csv with a key,value header in
 * the given directory, then parsed back and printed.
 */
package com.zennemex.ace.common.example;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.csv.CSVRecord;
import org.h2.jdbcx.JdbcDataSource;

import com.zennemex.ace.common.config.AceConfig;
import com.zennemex.ace.common.csv.AceCSVGenerator;
import com.zennemex.ace.common.csv.AceCSVParser;

/**
 * Arguments: propertiesFile xmlFile csvDirectory [h2JdbcUrl schemaName configName]
 */
public class AceExample {

	public static void main(String[] args) throws Exception {
		List<Object> pairs = new ArrayList<Object>();
		print("properties", AceConfig.readProperties(args[0]), pairs);
		print("xml", AceConfig.readXmlConfig(args[1]), pairs);

		AceCSVGenerator.generate(new String[] { "key", "value" }, pairs, "configuration.csv", args[2]);
		AceCSVParser parser = new AceCSVParser(args[2] + File.separator + "configuration.csv");
		for (CSVRecord record : parser.read()) {
			System.out.println("csv: " + record.toList());
		}
		parser.close();

		// The database values are only printed: they are added to pairs after the CSV was written,
		// so they never reach the file.
		if (args.length >= 6) {
			JdbcDataSource datasource = new JdbcDataSource();
			datasource.setURL(args[3]);
			print("database", AceConfig.readDbConfig(datasource, args[4], args[5]), pairs);
		}
	}

	private static void print(String source, Configuration configuration, List<Object> pairs) {
		Iterator<String> keys = configuration.getKeys();
		while (keys.hasNext()) {
			String key = keys.next();
			System.out.println(source + ": " + key + " = " + configuration.getString(key));
			// The key and its value become one two-field String array, which the generator writes
			// as one CSV record.
			pairs.add(new String[] { key, configuration.getString(key) });
		}
	}
}
