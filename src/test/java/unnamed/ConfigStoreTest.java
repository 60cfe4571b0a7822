/*
 * Checks that ConfigStore text written by toString parses back through PropertyMap.parse to the
 * same values and key order. It also checks that parse agrees with java.util.Properties on a
 * hand-written file, and that the typed getters fall back to their defaults.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.Properties;
import org.junit.Test;

public class ConfigStoreTest {
	@Test
	public void savedTextReadsBackToTheSameSettingsInTheSameOrder() {
		ConfigStore config = new ConfigStore();
		// Leading spaces, '=', '#' and a newline must all be escaped to survive the round trip.
		config.putString("player name", "  Ann = #1\nnext");
		// putInt and getInt take the value or default first and the key second, unlike the other
		// setters and getters.
		config.putInt(42, "volume");
		config.putBoolean("sound", true);
		config.putString("city", "Z\u00fcrich");
		config.putString("dir", "C:\\games\\");
		String text = config.toString();
		// Non-ASCII characters are written as escapes, so no raw ü appears in the text.
		assertFalse(text.contains("\u00fc"));
		ConfigStore back = new ConfigStore(PropertyMap.parse(text));
		assertEquals("  Ann = #1\nnext", back.getString("player name", null));
		assertEquals(42, back.getInt(0, "volume"));
		assertTrue(back.getBoolean("sound", false));
		assertEquals("Z\u00fcrich", back.getString("city", null));
		assertEquals("C:\\games\\", back.getString("dir", null));
		// Keys keep their insertion order: the first put is at 0 and the fifth at 4.
		assertEquals("player name", back.store.keyAt(0));
		assertEquals("dir", back.store.keyAt(4));
	}

	@Test
	public void readsHandWrittenFilesAsJavaPropertiesDoes() throws Exception {
		// The text covers comments, CRLF line ends, three kinds of separator, a continued line, a
		// key with no value, escapes, an escaped space in a key and a repeated key1.
		String text = "# comment\r\n! other\r\n  key1 = value one  \r\nkey2:v2\nkey3 v3\n"
				+ "long = a, \\\n    b\nempty\nuni=\\u00e9\\tx\\\\\nkey\\ 4=\\=x\nkey1=again\n";
		Properties expected = new Properties();
		expected.load(new StringReader(text));
		PropertyMap map = PropertyMap.parse(text);
		// The repeated key1 is counted once with its last value, as Properties does, yet it keeps
		// its first position.
		assertEquals(expected.size(), map.size());
		for (String key : expected.stringPropertyNames()) {
			assertEquals(key, expected.getProperty(key), map.get(key));
		}
		assertEquals("key1", map.keyAt(0));
	}

	@Test
	public void typedValuesFallBackToTheDefaultOnlyWhenBlank() {
		// A blank typed value such as "n= " falls back to the default, but an empty string value
		// reads back as "".
		ConfigStore config = new ConfigStore(PropertyMap.parse("n= \nb= TRUE \nf= 1.5\ns=\n"));
		assertEquals(7, config.getInt(7, "n"));
		assertEquals(7L, config.getLong("missing", 7L));
		assertTrue(config.getBoolean("b", false));
		assertEquals(1.5f, config.getFloat("f", 0f), 0f);
		assertEquals("", config.getString("s", "default"));
	}
}
