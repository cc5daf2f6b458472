/*
 * Reads a comma-separated file into Commons CSV records: the constructor opens the file, read
 * returns its records, and close should follow to release the file.
 */
package com.zennemex.ace.common.csv;

import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class AceCSVParser {

	private CSVParser parser;

	public AceCSVParser(String filePath) throws IOException {
		CSVFormat csvFormat = CSVFormat.DEFAULT.withDelimiter(',')
				.withEscape('"').withQuote('"').withRecordSeparator("\r\n");
		// Double quote acts as both quote and escape character, matching the format
		// AceCSVGenerator writes.
		parser = new CSVParser(new FileReader(filePath), csvFormat);
	}

	public List<CSVRecord> read() throws IOException {
		// Loads every record not yet read into one list at once.
		return parser.getRecords();
	}

	public void close() throws IOException {
		parser.close();
	}
}
