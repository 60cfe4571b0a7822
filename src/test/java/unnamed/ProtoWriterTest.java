/*
 * Exercises a protobuf-style writer that looks up per-class encoders in two maps given at
 * construction: values holds EncodingMarker lambdas and objects holds StateMarker ones. Fields are
 * described by field(), whose ProtoField config carries a tag and an integer encoding. Each test
 * compares the exact output bytes. The cases cover nested messages, zigzag and fixed integers,
 * repeated and map fields, the flag that skips default values, and the two failures.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

public class ProtoWriterTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final HashMap values = new HashMap(), objects = new HashMap();
	private final ProtoWriter writer = new ProtoWriter(out, values, objects);

	/**
	 * Builds an ad hoc ProtoField annotation instance, since the test's fields carry no
	 * annotations of their own.
	 */
	private static FieldDescriptor field(final int tag, final IntEncoding encoding) {
		ProtoField config = new ProtoField() {
			public int tag() { return tag; }
			public IntEncoding intEncoding() { return encoding; }
			public Class annotationType() { return ProtoField.class; }
		};
		// The descriptor is named "f" plus the tag, and its annotation map holds only this config.
		return new FieldDescriptor("f" + tag, Collections.singletonMap(ProtoField.class, config));
	}

	private static final class Msg {
		final String text; Msg(String text) { this.text = text; } public String toString() { return text; }
	}

	/**
	 * Takes ints so that bytes above 127, such as 0xAC, can be listed without casts.
	 */
	private static byte[] bytes(int... b) {
		byte[] r = new byte[b.length];
		for (int i = 0; i < b.length; i++) r[i] = (byte) b[i];
		return r;
	}

	@Test
	public void aMessageEncoderWritesKeyedVarintAndStringFieldsAndSkipsDefaults() throws IOException {
		values.put(Msg.class, (EncodingMarker) (v, w) -> ((ValueWriter2) w)
				.writeLong(field(1, IntEncoding.DEFAULT), 300).write(ProtoWriter.keyField, v.toString())
				.writeLong(field(4, IntEncoding.DEFAULT), 0).write(field(5, IntEncoding.DEFAULT), ""));
		// 0x12 is field 2 << 3 | 2 (length-delimited), and the length is 7. Inside, 0x08 keys
		// field 1 as a varint and 300 becomes 0xAC 0x02. The key text follows as 0x0A 2 'h' 'i'.
		// The 0 and the empty string are left out.
		writer.writeObject(field(2, IntEncoding.DEFAULT), new Msg("hi"));
		assertArrayEquals(bytes(0x12, 7, 0x08, 0xAC, 0x02, 0x0A, 2, 'h', 'i'), out.toByteArray());
	}

	@Test
	public void signedAndFixedEncodingsAndRepeatedZerosAndMapEntries() throws IOException {
		// Zigzag turns -2 into 3 and -1 into 1. The fixed 32-bit value uses key 0x15 (wire type 5)
		// and the 64-bit one key 0x11 (wire type 1), both little-endian. List elements are written
		// even when zero. The map entry 0x22 5 holds key 0x0A 1 'a' and value 0x10 1.
		writer.writeInt32(field(1, IntEncoding.SIGNED), -2, true);
		writer.writeInt64(field(1, IntEncoding.SIGNED), -1L, true);
		writer.writeInt32(field(2, IntEncoding.FIXED), 1, true);
		writer.writeInt64(field(2, IntEncoding.FIXED), 2L, true);
		writer.writeObject(field(3, IntEncoding.DEFAULT), Arrays.asList(0L, 1L), true);
		writer.writeObject(field(4, IntEncoding.DEFAULT), Collections.singletonMap("a", 1L), true);
		assertArrayEquals(bytes(0x08, 3, 0x08, 1, 0x15, 1, 0, 0, 0, 0x11, 2, 0, 0, 0, 0, 0, 0, 0,
				0x18, 0, 0x18, 1, 0x22, 5, 0x0A, 1, 'a', 0x10, 1), out.toByteArray());
	}

	@Test
	public void anEmptyNestedMessageIsOmittedOnlyWhenDefaultsAreSkipped() throws IOException {
		values.put(Msg.class, (EncodingMarker) (v, w) -> ((ValueWriter2) w).write(ProtoWriter.keyField, ""));
		// With true, defaults are skipped and the empty message is dropped. With false, it is
		// written as key 0x12 with length 0.
		writer.writeObject(field(2, IntEncoding.DEFAULT), new Msg(""), true);
		writer.writeObject(field(2, IntEncoding.DEFAULT), new Msg(""), false);
		assertArrayEquals(bytes(0x12, 0), out.toByteArray());
	}

	@Test
	public void aFieldWithoutConfigOrASecondContextValueFails() throws IOException {
		try {
			// A descriptor without a ProtoField config throws MissingConfigException.
			writer.writeObject(FieldDescriptor.of("bare"), "x");
			fail("no config");
		} catch (MissingConfigException expected) {}
		// This encoder writes two values. The string reaches the output before the boolean fails,
		// which is why 0x0A 1 'a' remains.
		objects.put(Msg.class, (StateMarker) (v, w) -> ((ValueWriter) w).writeString("a").writeBoolean(true));
		try {
			writer.writeObject(field(1, IntEncoding.DEFAULT), new Msg(""));
			fail("second value");
		} catch (EncodingException expected) {}
		assertArrayEquals(bytes(0x0A, 1, 'a'), out.toByteArray());
	}
}
