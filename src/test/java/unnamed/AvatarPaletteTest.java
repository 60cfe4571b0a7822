package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The avatar's part colours: palette entries, colour sets, the sepia adjustment and part lookup. */
public class AvatarPaletteTest {
	private static void assertNear(int expected, int actual) {
		for (int shift = 0; shift < 32; shift += 8)
			assertEquals(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual),
					(expected >>> shift) & 255, (actual >>> shift) & 255, 2);
	}

	/** A part line's "@col_...@" set: each entry tints the part's base colour into that colour. */
	@Test
	public void colourSetEntriesTurnThePartsBaseColourIntoEachColourOfTheSet() {
		int base = 0xFFC89664;
		for (int[] set : new int[][] {Assembly.SKIN_COLORS, Assembly.HAIR_COLORS, Assembly.EYE_COLORS})
			for (int color : set)
				assertNear(color, new HsbaFilter(ColorDelta.difference(base, color)).map(base));
	}

	/** A part line's written palette entries: parsed by their prefix, and each name reads back to the same filter. */
	@Test
	public void writtenPaletteEntriesParseByPrefixAndReadBackFromTheirNames() throws Exception {
		ColorFilter hsba = ColorFilter.parse("filter-hsba(0.5::-0.25)");
		assertTrue(hsba instanceof HsbaFilter);
		// half a turn of hue and a quarter less brightness: red becomes a darker cyan
		assertNear(0xFF00BFBF, hsba.map(0xFFFF0000));
		// hue wraps around, brightness stops at 1
		assertNear(0xFF80FF00, ColorFilter.parse("filter-hsba(-0.75:0:0.5)").map(0xFFBF0000));
		assertEquals(0x12345678, ColorFilter.parse("filter-none").map(0x12345678));
		for (String entry : new String[] {"filter-hsba(0.25:-0.5:0.1:-0.2)", "sepia(40%)"}) {
			ColorFilter filter = ColorFilter.parse(entry);
			ColorFilter back = ColorFilter.parse(filter.getName());
			assertEquals(filter.getName(), back.getName());
			assertEquals(filter.map(0xFF336699), back.map(0xFF336699));
		}
		try {
			ColorFilter.parse("glow(3)");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("Invalid filter string: \"glow(3)\"."));
		}
	}

	/** The image adjustment's sepia slider (ImageWorkerTask: slider value / 100): full sepia tones a blue pixel warm. */
	@Test
	public void fullSepiaTonesAPixelWarmAndKeepsItsAlphaAndBrightness() {
		ColorFilter sepia = new SepiaFilter(100 / 100f, true);
		assertEquals("sepia(100.00%)", sepia.getName());
		int toned = sepia.filterPixel(0x800000FF);
		int r = toned >>> 16 & 255, g = toned >>> 8 & 255, b = toned & 255;
		assertEquals(0x80, toned >>> 24);
		assertEquals(255, r);
		assertTrue(Integer.toHexString(toned), r > g + 20 && g > b + 20);
	}

	/** An avatar layer's level id picks the avatar type's part: exact, else the nearest, the higher on a tie. */
	@Test
	public void levelIdsPickTheNearestPartOfTheirAvatarType() {
		AvatarType head = AvatarType.fromId(new ComparableBox("head"), null);
		assertSame(AvatarType.HEAD, head);
		assertEquals("nose", head.partForLevel(SmallInt.valueOf(200)).name);
		assertEquals("head", head.partForLevel(SmallInt.valueOf(120)).name);
		assertEquals("eyes", head.partForLevel(SmallInt.valueOf(250)).name);
		assertEquals("head", head.partForLevel(SmallInt.valueOf(10)).name);
		assertEquals("effect", head.partForLevel(SmallInt.valueOf(5000)).name);
		assertEquals("letter", AvatarType.fromId(new ComparableBox("sign"), null).partForLevel(SmallInt.valueOf(700)).name);
		AvatarType other = AvatarType.fromId(new ComparableBox("dragon"), "");
		assertEquals("dragon", other.displayName);
		assertEquals(13, other.partCount());
		assertSame(other, AvatarType.fromId(new ComparableBox("dragon"), "Dragon"));
	}
}
