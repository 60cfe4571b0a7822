/*
 * Checks that CR LF, LF CR, a lone LF and a lone CR each end one line, and that null follows the
 * last line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LineReaderTest {
	@Test
	public void readsLinesAcrossEveryKindOfBreak() {
		LineReader reader = new LineReader("a\r\nb\n\rc\n\nd\re");
		assertEquals("a", reader.readLine());
		assertEquals("b", reader.readLine());
		assertEquals("c", reader.readLine());
		// The second LF ends an empty line.
		assertEquals("", reader.readLine());
		assertEquals("d", reader.readLine());
		assertEquals("e", reader.readLine());
		assertNull(reader.readLine());
	}
}
