/*
 * Checks QuickLzDecoder.decompress against hand-built compressed arrays (stored, level one and
 * level three) and checks that malformed input throws BitmapRuntimeException. It then checks that
 * BlockBufferedOutput keeps written bytes until commit and emits each committed chunk as a
 * four-byte big-endian length followed by the bytes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ByteCodecTest {
	private static byte[] bytes(int... values) {
		byte[] out = new byte[values.length];
		for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
		return out;
	}

	@Test
	public void storedDataIsCopiedAfterShortOrLongHeader() {
		assertArrayEquals("wxyz".getBytes(), QuickLzDecoder.decompress(bytes(0x4C, 7, 4, 'w', 'x', 'y', 'z')));
		assertArrayEquals("ab".getBytes(), QuickLzDecoder.decompress(bytes(0x4E, 11, 0, 0, 0, 2, 0, 0, 0, 'a', 'b')));
	}

	@Test
	public void levelThreeMatchRepeatsEarlierOutput() {
		byte[] source = bytes(0x4D, 23, 18, 0x08, 0, 0, 0x80, 'a', 'b', 'c', 3 << 2, 'd', 'e',
				'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o');
		assertArrayEquals("abcabcdefghijklmno".getBytes(), QuickLzDecoder.decompress(source));
	}

	@Test
	public void levelOneLiteralsSpanTwoControlWords() {
		byte[] expected = new byte[50];
		// The source is a 3-byte header, a 4-byte control word, 31 literals, a second control word
		// and 19 more literals, 61 bytes in all; source[1] is set to that total and source[2] to
		// the 50-byte output size.
		byte[] source = new byte[3 + 4 + 31 + 4 + 19];
		source[0] = 0x45;
		source[1] = (byte) source.length;
		source[2] = 50;
		source[6] = (byte) 0x80;
		source[41] = (byte) 0x80;
		for (int i = 0; i < 50; i++) {
			expected[i] = (byte) (100 + i);
			// Literal i sits at 7 + i before the second control word and at 11 + i after it,
			// skipping indices 38 to 41, so the decoder has to cross the word boundary to rebuild
			// all 50 bytes.
			source[i < 31 ? 7 + i : 11 + i] = expected[i];
		}
		assertArrayEquals(expected, QuickLzDecoder.decompress(source));
	}

	@Test
	public void rejectsUnsupportedLevelOversizedStoreAndBadOffset() {
		byte[][] bad = {
				bytes(0x49, 4, 1, 'x'),
				bytes(0x4C, 5, 9, 'x', 'y'),
				bytes(0x4D, 20, 12, 0x01, 0, 0, 0x80, 1 << 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0) };
		// Each array must throw BitmapRuntimeException; returning normally fails the test, and any
		// other exception type escapes the catch and fails it too.
		for (byte[] source : bad) {
			try {
				QuickLzDecoder.decompress(source);
				fail("accepted " + source[0]);
			} catch (BitmapRuntimeException expected) {
			}
		}
	}

	@Test
	public void blockOutputHoldsBytesUntilCommitThenWritesLengthPrefixedBlocks() {
		ChunkedBuffer sink = new ChunkedBuffer();
		BlockBufferedOutput out = new BlockBufferedOutput(sink);
		byte[] data = new byte[300];
		for (int i = 0; i < data.length; i++) data[i] = (byte) i;
		out.write(data);
		assertEquals(0, sink.toByteArray().length);
		out.commit();
		out.write(bytes(7, 8, 9));
		out.commit();
		byte[] written = sink.toByteArray();
		assertEquals(4 + 300 + 4 + 3, written.length);
		// 300 is 0x012C, so the prefix reads 0, 0, 1, 44 (1 × 256 + 44); the second commit's
		// prefix is 3.
		assertArrayEquals(bytes(0, 0, 1, 44), java.util.Arrays.copyOfRange(written, 0, 4));
		assertArrayEquals(data, java.util.Arrays.copyOfRange(written, 4, 304));
		assertArrayEquals(bytes(0, 0, 0, 3, 7, 8, 9), java.util.Arrays.copyOfRange(written, 304, 311));
	}
}
