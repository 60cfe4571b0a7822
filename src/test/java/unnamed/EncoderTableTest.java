/*
 * Checks the bytes that the TypeAdapterRegistry adapters write for a MatchGroup, and the failure
 * for a value with no encoder.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.junit.Test;

public class EncoderTableTest {
	@Test
	public void theAdapterTableWritesAMatchGroupWithItsTimeRangeNested() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		TypeAdapterRegistry.adapters.writeEncoded(
				new MatchGroup(new TimeRange(5, 300), Collections.emptyList(), null, "ns"), out);
		// The TimeRange nests under tag 0x0A with length 5: 5 follows 0x08, and 300 follows 0x10
		// as 0xAC 0x02 (44 plus the continuation bit, then 2). The empty list and null add no
		// bytes; "ns" follows tag 0x22 with length 2.
		byte[] expected = { 0x0A, 5, 0x08, 5, 0x10, (byte) 0xAC, 0x02, 0x22, 2, 'n', 's' };
		assertArrayEquals(expected, out.toByteArray());
	}

	@Test
	public void aValueOfATypeWithNoEncoderFails() throws IOException {
		try {
			TypeAdapterRegistry.adapters.writeEncoded(new MatchGroup(null,
					Collections.singletonList(new Object()), null, ""), new ByteArrayOutputStream());
			fail("no encoder");
		} catch (MissingEncoderException expected) {}
	}
}
