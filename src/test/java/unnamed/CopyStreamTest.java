package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** A value copied as the serializers copy it: written tagged into a ring buffer, read back through a BinaryReader. */
public class CopyStreamTest {
	static final String LONG = "A text longer than forty-eight characters, so both sides use their builders: äöü.";

	static DiscoveryCashierAdapter written(boolean inObject) {
		DiscoveryCashierAdapter buffer = new DiscoveryCashierAdapter(new ByteRingBuffer(16));
		TaggedWriter out = new TaggedWriter(buffer);
		if (inObject) out.writeBlockHeader(7);
		out.writeBoolean(true); out.writeByte2((byte) -3); out.writeChar('\u20ac'); out.writeShort((short) -2);
		out.writeInt(258); out.writeLong(-5_000_000_000L); out.writeFloat(1.5f);
		out.writeString(LONG); out.writeString("hi"); out.writeString(""); out.writeString(null);
		out.writeBytes(new byte[] {1, -1});
		if (inObject) out.writeEnd();
		out.writeInt(99);
		out.flush();
		return buffer;
	}

	@Test
	public void taggedValuesReadBackInOrder() {
		TagAwareReader in = new TagAwareReader(new BinaryReader(written(false)));
		assertTrue(in.readBoolean());
		assertArrayEquals(new int[] {-3, '\u20ac', -2, 258}, new int[] {in.readByte(), in.readChar(), in.readShort(), in.readInt()});
		assertEquals(-5_000_000_000L, in.readLong());
		assertEquals(1.5f, in.readFloat(), 0f);
		assertEquals(LONG, in.readString());
		assertEquals("hi", in.readString()); // the reused builder holds only the new text
		assertEquals("", in.readString());
		assertNull(in.readString());
		assertArrayEquals(new byte[] {1, -1}, in.readBytes());
		assertEquals(99, in.readInt());
	}

	@Test
	public void restOfAnObjectIsSkippedToItsEnd() {
		TagAwareReader in = new TagAwareReader(new BinaryReader(written(true)));
		assertEquals(7, in.readUntil(0));
		in.restoreState(); // every value kind is passed by its width
		assertEquals(99, in.readInt());
	}
}
