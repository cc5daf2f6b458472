/*
 * Checks the two file readers of the config package against files written into a JUnit temporary
 * folder; each reader is built from one path and asked for its properties twice, and a path with
 * no dot must give null from both.
 */
package com.zennemex.ace.common.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AceReadersTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes the text as UTF-8 into a new file under the rule's folder, which JUnit removes after
	 * each test, and returns its path.
	 */
	private String write(String name, String text) throws Exception {
		File file = folder.newFile(name);
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file.getPath();
	}

	@Test
	public void readsPropertiesFileWithListsOnce() throws Exception {
		String file = write("app.properties", "name=ace\nservers=a,b\n");
		AcePropertiesReader reader = new AcePropertiesReader(file);
		assertEquals("ace", reader.readProperties().getString("name"));
		// The second readProperties call on the same reader must still give exactly two items, so
		// a repeated read must not add the list values again.
		assertArrayEquals(new String[] { "a", "b" }, reader.readProperties().getStringArray("servers"));
	}

	@Test
	public void readsXmlFileWithListsOnce() throws Exception {
		String file = write("app.xml", "<config><name>ace</name><srv>x</srv><srv>y</srv></config>");
		AceXMLReader reader = new AceXMLReader(file);
		assertEquals("ace", reader.readProperties().getString("name"));
		assertEquals(Arrays.asList("x", "y"), reader.readProperties().getList("srv"));
	}

	@Test
	public void fileNameWithoutDotGivesNull() throws Exception {
		// No file exists for this dotless name; each reader must return null instead of throwing.
		assertNull(new AcePropertiesReader("app").readProperties());
		assertNull(new AceXMLReader("app").readProperties());
	}
}
