/*
 * Exercises the static readers of AceConfig: properties and XML files in a temporary folder, also
 * reached through the same path with slashes turned into backslashes, files with the wrong
 * extension or missing, and the rows of one named environment loaded from an in-memory H2
 * database. Each file is read more than once, so list values must come out once on every call.
 */
package com.zennemex.ace.common.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;

import org.apache.commons.configuration.Configuration;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AceConfigTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String write(String name, String text) throws Exception {
		File file = folder.newFile(name);
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file.getPath();
	}

	@Test
	public void readsPropertiesWithListsOnceAndBackslashPath() throws Exception {
		String file = write("app.properties", "name=ace\nservers=a,b\n");
		assertEquals("ace", AceConfig.readProperties(file).getString("name"));
		assertArrayEquals(new String[] { "a", "b" }, AceConfig.readProperties(file).getStringArray("servers"));
		// On a Unix-style path every '/' becomes '\', so /tmp/x/app.properties turns into
		// \tmp\x\app.properties, and the same file must still be read.
		assertEquals("ace", AceConfig.readProperties(file.replace('/', '\\')).getString("name"));
	}

	@Test
	public void readsXmlWithListsOnceAndBackslashPath() throws Exception {
		String file = write("app.xml", "<config><name>ace</name><srv>x</srv><srv>y</srv></config>");
		assertEquals(Arrays.asList("x", "y"), AceConfig.readXmlConfig(file).getList("srv"));
		assertEquals("ace", AceConfig.readXmlConfig(file.replace('/', '\\')).getString("name"));
	}

	@Test
	public void wrongExtensionOrMissingFileGivesNull() throws Exception {
		String xml = write("app.xml", "<config/>");
		// An XML file asked for as properties, a .properties name with no file behind it, and a
		// missing .xml file must each give null rather than an exception.
		assertNull(AceConfig.readProperties(xml));
		assertNull(AceConfig.readXmlConfig(xml.replace(".xml", ".properties")));
		assertNull(AceConfig.readXmlConfig(xml.replace("app.xml", "missing.xml")));
	}

	@Test
	public void readsOneEnvironmentFromDatabase() throws Exception {
		JdbcDataSource datasource = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after this connection closes, so
		// readDbConfig later finds the same table and rows.
		datasource.setURL("jdbc:h2:mem:ace;DB_CLOSE_DELAY=-1");
		try (Connection connection = datasource.getConnection()) {
			// The script on the test classpath must create ace.configurations with three columns,
			// filled below in the order environment name, key, value.
			connection.createStatement().execute("RUNSCRIPT FROM 'classpath:/configurations.sql'");
			PreparedStatement insert = connection.prepareStatement("INSERT INTO ace.configurations VALUES (?, ?, ?)");
			for (String[] row : new String[][] { { "dev", "url", "dev-url" }, { "prod", "url", "prod-url" }, { "prod", "size", "2" } }) {
				insert.setString(1, row[0]);
				insert.setString(2, row[1]);
				insert.setString(3, row[2]);
				insert.executeUpdate();
			}
		}
		// Only the two prod rows may appear, so url is prod-url rather than dev-url, and size is
		// stored as the text "2" yet must read back as the int 2.
		Configuration configuration = AceConfig.readDbConfig(datasource, "ace", "prod");
		assertEquals("prod-url", configuration.getString("url"));
		assertEquals(2, configuration.getInt("size"));
		// An empty schema name or a null environment name must each raise NullPointerException
		// carrying exactly this message.
		assertEquals("Please Check your parameters",
				assertThrows(NullPointerException.class, () -> AceConfig.readDbConfig(datasource, "", "prod")).getMessage());
		assertEquals("Please Check your parameters",
				assertThrows(NullPointerException.class, () -> AceConfig.readDbConfig(datasource, "ace", null)).getMessage());
	}
}
