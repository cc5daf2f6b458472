/*
 * Tests the CSV writer and parser against files in a temporary folder: generation into a directory
 * that does not exist yet, quoting of commas and quotes, and two parsers open at the same time,
 * each reading its own file.
 */
package com.zennemex.ace.common.csv;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AceCSVTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void generateWritesHeaderAndRecordsIntoNewDirectory() throws Exception {
		File directory = new File(folder.getRoot(), "out/csv");
		// A record can be a String array or a single object; the value v,"q" holds a comma, so it
		// is wrapped in quotes with its inner quotes doubled, and each line ends in CRLF.
		AceCSVGenerator.generate(new String[] { "key", "value" },
				Arrays.<Object>asList(new String[] { "k", "v,\"q\"" }, "single"), "a.csv", directory.getPath());
		assertEquals("key,value\r\nk,\"v,\"\"q\"\"\"\r\nsingle\r\n",
				new String(Files.readAllBytes(new File(directory, "a.csv").toPath()), "UTF-8"));
	}

	@Test
	public void parsersOpenAtOnceReadTheirOwnFiles() throws Exception {
		File first = folder.newFile("first.csv");
		File second = folder.newFile("second.csv");
		Files.write(first.toPath(), "a,\"b,\"\"c\"\"\"\r\nd,e\r\n".getBytes("UTF-8"));
		Files.write(second.toPath(), "x\r\n".getBytes("UTF-8"));
		AceCSVParser firstParser = new AceCSVParser(first.getPath());
		// Both parsers are created before either reads, so each must keep its own file and not
		// share one.
		AceCSVParser secondParser = new AceCSVParser(second.getPath());
		assertEquals(Arrays.asList("a", "b,\"c\""), firstParser.read().get(0).toList());
		assertEquals(Arrays.asList("x"), secondParser.read().get(0).toList());
		firstParser.close();
		secondParser.close();
	}
}
