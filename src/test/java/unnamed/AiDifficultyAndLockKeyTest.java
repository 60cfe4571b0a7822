/*
 * Checks AiDifficulty's lookups from a player key to a level, its order check between levels, and
 * CellKey's text round trip. A listed unit key finds its level. An unlisted unit key finds none
 * yet still counts as known. A peer key carrying a listed timestamp is not known. The last test
 * encodes and decodes CellKeys over edge layer values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AiDifficultyAndLockKeyTest {
	@Test
	public void anAiPlayerKeyFindsItsLevel() {
		assertSame(AiDifficulty.NORMAL, AiDifficulty.findByKey(MapTexture.create(UserType.UNIT, 1422725580000L)));
		assertSame(AiDifficulty.SAVAGE, AiDifficulty.of(MapTexture.create(UserType.UNIT, 1422725700000L)));
		assertSame(AiDifficulty.STATIC.aiProfile, AiDifficulty.findByKey(AiDifficulty.STATIC.aiProfile.key).state);
		assertNull(AiDifficulty.findByKey(null));
	}

	@Test
	public void unlistedUnitKeysCountAsAiAndLevelsCompareByOrder() {
		MapTexture otherUnit = MapTexture.create(UserType.UNIT, 1L);
		assertNull(AiDifficulty.findByKey(otherUnit));
		assertTrue(AiDifficulty.isKnown(otherUnit));
		assertFalse(AiDifficulty.isKnown(MapTexture.create(UserType.PEER, 1422725580000L)));
		assertFalse(AiDifficulty.isKnownKey(null));
		assertTrue(AiDifficulty.CASUAL.isAtMost(AiDifficulty.NORMAL));
		assertTrue(AiDifficulty.NORMAL.isAtMost(AiDifficulty.NORMAL));
		assertFalse(AiDifficulty.SAVAGE.isAtMost(AiDifficulty.NORMAL_HARD));
	}

	@Test
	public void lockKeyReadsBackFromItsTextWithAnyChecksum() {
		TimeUuid cell = new TimeUuid(0x0123456789ABCDEFL, 0x8FEDCBA987654321L);
		// The layers include a negative value and the int minimum and maximum, so the text form
		// must keep a full signed 32-bit value.
		for (int layer : new int[] { 10, -1, Integer.MIN_VALUE, 0x7FFFFFFF }) {
			CellKey key = new CellKey(cell, layer);
			CellKey back = CellKey.decode(CellKey.encode(key));
			assertEquals(key, back);
			assertEquals(layer, back.layer);
			assertEquals(key.hashCode(), back.hashCode());
		}
		// Layer 10 ends the text as eight hex digits, 0000000A.
		assertTrue(new CellKey(cell, 10).toString().endsWith("-0000000A"));
		assertNotEquals(new CellKey(cell, 1), new CellKey(cell, 2));
		assertTrue(new CellKey(cell, 1).compareTo(new CellKey(cell, 2)) < 0);
		// A non-null key compares below null rather than throwing.
		assertTrue(new CellKey(cell, 1).compareTo(null) < 0);
	}
}
