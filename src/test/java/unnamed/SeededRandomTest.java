/*
 * Checks SeededRandom against the 48-bit linear congruential step java.util.Random uses. Equal
 * seeds must give equal, in-range sequences; one step must match the formula; and RandomByteSource
 * must report its random's format.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SeededRandomTest {
	@Test
	public void sameSeedGivesSameSequenceWithinBounds() {
		SeededRandom a = new SeededRandom(42L);
		SeededRandom b = new SeededRandom(42L);
		for (int i = 0; i < 1000; i++) {
			int n = a.nextInt(7);
			assertEquals(n, b.nextInt(7));
			assertTrue(n >= 0 && n < 7);
			float f = a.nextFloat();
			assertEquals(f, b.nextFloat(), 0f);
			assertTrue(f >= 0f && f < 1f);
		}
		assertEquals(a.nextLong(), b.nextLong());
		assertEquals(a.getFormat(), b.getFormat());
	}

	@Test
	public void stepsAsTheFortyEightBitCongruentialGenerator() {
		SeededRandom random = new SeededRandom(1L);
		// One step from seed 1 gives 1 × 25214903917 + 11 = 25214903928. That is below 2^48, so
		// the mask leaves it unchanged.
		long seed = (25214903917L * 1L + 11L) & ((1L << 48) - 1);
		// nextBits(32) returns the top 32 of the 48 state bits, which is the new seed shifted
		// right by 16.
		assertEquals(seed >>> 16, random.nextBits(32));
		assertEquals(seed, random.seed);
	}

	@Test
	public void randomByteSourceDrawsFromItsSeededRandom() {
		RandomByteSource source = new RandomByteSource(new SeededRandom(5L));
		assertEquals(new SeededRandom(5L).getFormat(), source.getFormat());
	}
}
