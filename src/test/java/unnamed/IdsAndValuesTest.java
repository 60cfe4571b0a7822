/*
 * Pins down the text forms, ordering and codecs of value types: time-based ids, hex text, bit
 * vectors and millisecond values, plus the initialization order of SmallInt and Category. Most
 * tests round-trip a value through serialize and deserialize and expect an equal value back.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class IdsAndValuesTest {
	/**
	 * The version indexes ByteValue.VALUES and the variant is wrapped in a Nuid.
	 */
	private static TimeUuid id(long time, int fraction, int counter, int version, int variant) {
		return TimeUuid.create(time, fraction, counter, ByteValue.VALUES[version], new Nuid(variant));
	}

	@Test
	public void textFormAndCodecRoundTripKeepEveryField() {
		TimeUuid id = id(1709251198123L, 0xABCD, 0x123456, 7, 0x89ABCD);
		// The groups hold the time (ten plus four hex digits), the fraction abcd, the counter
		// 123456, and then the version 07 followed by the variant 89abcd.
		assertEquals("00018df74f-7cab-abcd-123456-0789abcd", id.format());
		assertEquals(id, new TimeUuid(id.format().toUpperCase()));
		assertEquals(1709251198123L, id.extractTimestamp().millis);
		assertEquals(id, TimeUuid.CODEC.deserialize(TimeUuid.CODEC.serialize(id)));
		assertEquals("89abcd", new Nuid(0x89ABCD).toString());
	}

	@Test
	public void malformedTextAndOutOfRangePartsAreRejected() {
		String good = "00018df74f-7cab-abcd-123456-0789abcd";
		// The cases are null, one digit short, dashes replaced by digits, and a non-hex letter.
		String[] bad = {null, good.substring(1), good.replace('-', '0'), good.replace('c', 'g')};
		for (String text : bad) {
			assertThrows(NumberFormatException.class, () -> new TimeUuid(text));
		}
		// Each row puts one part just past its width: time 2^56 (the fourteen hex digits),
		// fraction 0x10000 (16 bits) and counter 2^24 (24 bits).
		long[][] parts = {{1L << 56, 0, 0}, {0, 0x10000, 0}, {0, 0, 1 << 24}};
		for (long[] p : parts) {
			assertThrows(IllegalArgumentException.class,
					() -> TimeUuid.create(p[0], (int) p[1], (int) p[2], ByteValue.ZERO, Nuid.ZERO));
		}
	}

	@Test
	public void idsSortByTimeThenCounterIgnoringVersionAndVariant() {
		TimeUuid first = id(1000L, 0x0100, 5, 1, 9), second = id(1000L, 0x0100, 6, 0, 0), third = id(1000L, 0x0200, 0, 0, 0);
		List<TimeUuid> ids = Arrays.asList(third, second, first);
		java.util.Collections.sort(ids);
		// Order follows time and fraction, then counter: first and second differ only in counter 5
		// < 6, and third's larger fraction puts it last despite its counter of 0.
		assertEquals(Arrays.asList(first, second, third), ids);
		assertTrue(second.isNewerThan(first) && !first.isNewerThan(second));
		// Version and variant play no part in compareTo.
		assertEquals(0, first.compareTo(id(1000L, 0x0100, 5, 2, 3)));
	}

	@Test
	public void categoryConstantsAreSmallIntsEvenWhenSmallIntLoadsFirst() throws Exception {
		// a class loader of its own, in which SmallInt is initialized before Category, as the menu's pages do
		java.net.URL[] path = Arrays.stream(System.getProperty("java.class.path").split(java.io.File.pathSeparator)).map(p -> {
			try {
				return new java.io.File(p).toURI().toURL();
			} catch (java.net.MalformedURLException e) {
				throw new AssertionError(e);
			}
		}).toArray(java.net.URL[]::new);
		// A parent that cannot see the class path makes SmallInt and Category load and initialize
		// afresh here, instead of coming from the test's loader, where they are already
		// initialized.
		ClassLoader fresh = new java.net.URLClassLoader(path, ClassLoader.getPlatformClassLoader());
		Object codec = Class.forName("unnamed.SmallInt", true, fresh).getField("CODEC").get(null);
		// Even when SmallInt initializes first, Category.CODEC must be set, and set to the very
		// same object.
		assertTrue(codec != null && codec == Class.forName("unnamed.Category", true, fresh).getField("CODEC").get(null));
	}

	@Test
	public void hexTextRoundTripsBytesInEitherCase() {
		byte[] bytes = {0, -1, 0x7f, (byte) 0xa3};
		assertEquals("00FF7FA3", HexCodec.INSTANCE.toText(bytes));
		assertArrayEquals(bytes, HexCodec.INSTANCE.toBytes("00ff7fA3"));
		// An odd trailing digit is dropped: "a3F" yields only 0xa3.
		assertArrayEquals(new byte[] {(byte) 0xa3}, HexCodec.INSTANCE.toBytes("a3F"));
	}

	@Test
	public void bitVectorTextShowsItsSizedBitsAsHexAndSurvivesItsCodec() {
		BitVector bits = new BitVector(12, false);
		for (int bit : new int[] {0, 5, 11}) {
			bits.set(bit);
		}
		// Bits 0, 5 and 11 give 1 + 32 + 2048 = 0x821, padded to whole bytes: 12 bits take two
		// bytes, so four digits.
		assertEquals("0821", bits.toString());
		assertEquals(bits, BitVector.DEFAULT_CODEC.deserialize(BitVector.DEFAULT_CODEC.serialize(bits)));
		bits.fill(true);
		assertEquals("0FFF", bits.toString());
		bits.setSize(4);
		// At 4 bits one byte is enough, so the text shrinks to "0F".
		assertEquals("0F", bits.toString());
	}

	@Test
	public void millisecondsPrintWithoutTrailingZerosAndCompareAcrossScales() {
		assertEquals("1.5", new Milliseconds(1500).getText());
		assertEquals("1.05", new Milliseconds(1050).getText());
		assertEquals("-0.05", new Milliseconds(-50).getText());
		assertEquals("3", Milliseconds.ofSeconds(3).getText());
		// FixedIntValue 150 counts as 1.50 and so equals 1500 ms; values on different scales
		// compare by amount.
		assertTrue(new Milliseconds(1500).equals(new FixedIntValue(150)));
		assertEquals(-1, new FixedIntValue(150).compareTo(new Milliseconds(1501)));
		assertTrue(new FixedIntValue(100).isLessThan(new Milliseconds(1500)));
		assertTrue(new FixedIntValue(200).isGreaterThan(new Milliseconds(1500)));
		assertTrue(new FixedIntValue(150).isLessOrEqual(new Milliseconds(1501)));
		assertTrue(new FixedIntValue(150).isGreaterOrEqual(new Milliseconds(1500)));
		Milliseconds value = new Milliseconds(-1234);
		assertEquals(value, Milliseconds.FACTORY.deserialize(Milliseconds.FACTORY.serialize(value)));
	}
}
