package com.zennemex.ace.common.csv;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;

public class AceCSVGenerator {

	private static CSVFormat csvFormat;

	/**
	 * Writes one header record, then one record per element of datas, replacing any existing file
	 * of that name.
	 */
	public static void generate(String[] column, List<Object> datas,
			String fileName, String directory) throws IOException {
		// DELIMITER: Delimiter used to separate fields. Defaults to , here.
		// ESCAPE: Escape character for escaping delimiter and quote used.
		// Defaults to " here.
		// QUOTE: Quote character used for surrounding string fields. Defaults
		// to " here.
		// RECORD_SEPARATOR:Record separator.Defaults to \r\n here.
		csvFormat = CSVFormat.DEFAULT.withDelimiter(',').withEscape('"')
				.withQuote('"').withRecordSeparator("\r\n");

		// Create output directory if it does not exists
		File dir = new File(directory);
		// If the directory cannot be created, the FileWriter below throws IOException.
		if (!dir.exists()) {
			dir.mkdirs();
		}

		FileWriter fileWriter = null;
		CSVPrinter csvPrinter = null;

		// Get the output file, always create new file
		fileWriter = new FileWriter(directory + File.separator + fileName);
		csvPrinter = new CSVPrinter(fileWriter, csvFormat);

		try {
			// Header columns are written as a single record
			csvPrinter.printRecords(new Object[] { column });

			// An element that is an array or Iterable becomes one record of its items; any other
			// object becomes a single-field record.
			csvPrinter.printRecords(datas);
		} finally {
			csvPrinter.close();

			fileWriter.close();
		}
	}
}
