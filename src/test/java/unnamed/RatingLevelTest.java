/*
 * Checks how RatingLevel.levelOf places a Range4 rating into a band and how levels and ratings
 * print. rating() stores the mean in minimum, via Milliseconds.ofSeconds, and the game count in
 * offset. From the table, the bands are: below 800 is L0, up to 1400 spans L1 and L2, 1400 to 2099
 * is L3 or L4, 2100 is L5, 2999 is L6 and 3000 up is L7. Seven games are enough to be rated; six
 * are not.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class RatingLevelTest {
	private static Range4 rating(int mean, long games) {
		Range4 r = new Range4();
		r.minimum = Milliseconds.ofSeconds(mean);
		r.offset = games;
		return r;
	}

	@Test
	public void aRatedPlayersLevelIsTheBandItsMeanFallsIn() {
		// The means straddle band edges, at 799/800, 1399/1400, 2099/2100 and 2999/3000.
		int[] means = {0, 799, 800, 1250, 1399, 1400, 2099, 2100, 2999, 3000, 4500};
		RatingLevel[] wanted = {RatingLevel.LEVEL_0, RatingLevel.LEVEL_0, RatingLevel.LEVEL_1, RatingLevel.LEVEL_2,
				RatingLevel.LEVEL_2, RatingLevel.LEVEL_3, RatingLevel.LEVEL_4, RatingLevel.LEVEL_5, RatingLevel.LEVEL_6,
				RatingLevel.LEVEL_7, RatingLevel.LEVEL_7};
		for (int i = 0; i < means.length; i++) {
			assertEquals("mean " + means[i], wanted[i], RatingLevel.levelOf(rating(means[i], 7)));
		}
		// With 6 games even a mean of 2500 is UNCLASSIFIED, as is a null rating. A negative mean
		// throws.
		assertEquals(RatingLevel.UNCLASSIFIED, RatingLevel.levelOf(rating(2500, 6)));
		assertEquals(RatingLevel.UNCLASSIFIED, RatingLevel.levelOf(null));
		assertThrows(BitmapRuntimeException.class, () -> RatingLevel.levelOf(rating(-1, 7)));
	}

	@Test
	public void levelsAndRatingsPrintTheirBandsAndValues() {
		assertEquals("L2 [1100, 1400)", RatingLevel.LEVEL_2.toString());
		assertEquals("L7 [3000, \u221E)", RatingLevel.LEVEL_7.toString());
		assertEquals("\u2212\u2212", RatingLevel.UNCLASSIFIED.toString());
		assertEquals("1250.000", rating(1250, 7).format(false));
		// With zero games the value prints as minus signs instead of digits.
		assertEquals("\u2212\u2212\u2212.\u2212\u2212\u2212", rating(1250, 0).format(false));
	}
}
