package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Part 23: the WINK and WIPE text effects of markup, and the GIF palette. */
@RunWith(RobolectricTestRunner.class)
public class TextEffectsAndGifPaletteTest {
	private static BaseCodec style(String markup, int at) {
		CharSequence text = GameUtil.parseText(markup, null, null);
		return ((StatScaledWrapper) ((TextBuffer2) text).itemAt(at)).owner.layout;
	}

	@Test
	public void winkBlinksItsTextAndWipeBlendsTowardsItsColour() {
		RuntimeGlJobsTest.registerPlatform();
		CountingCodec wink = (CountingCodec) style("a{WINK:ffff0000|200}bc{/WINK}", 1);
		assertEquals(200L, wink.delay);
		assertEquals(2, wink.length("bc"));
		// odd steps show the wink colour and blank the text; even steps leave both
		assertEquals(0xFFFF0000, wink.computeValue(0xFF000000, 1, 2, 0));
		assertEquals(0xFF000000, wink.computeValue(0xFF000000, 2, 2, 0));
		assertEquals("", wink.substring(1, "bc"));
		assertEquals("bc", wink.substring(0, "bc"));
		CountingCodec wipe = (CountingCodec) style("{WIPE:ff00ff00}xyz{/WIPE}", 0);
		assertEquals(3, wipe.length("xyz"));
		// the band is full on the character at the step, gone five characters away
		assertEquals(0xFF00FF00, wipe.computeValue(0xFF000000, 2, 3, 2));
		assertEquals(0xFF000000, wipe.computeValue(0xFF000000, 0, 3, 5));
		assertTrue(wipe.isMatch(false, 2, 3, 2));
		assertEquals(false, wipe.isMatch(false, 0, 3, 4));
	}

	private static PixelBuffer bitmap(int... argb) {
		byte[] bytes = new byte[argb.length * 4];
		for (int i = 0; i < argb.length * 4; i++)
			bytes[i] = (byte) (argb[i / 4] >>> (24 - 8 * (i % 4)));
		return new PixelBuffer(bytes, argb.length, 1);
	}

	@Test(timeout = 60000)
	public void gifWithTransparencyGetsAPaletteAndTheGreyKey() {
		RuntimeGlJobsTest.registerPlatform();
		PixelBuffer frame = bitmap(0xFF000000, 0x00000000, 0xFFF80000, 0xFF0000F8, 0xFFF80000);
		byte[] gif = GifEncoder.encodeImages(new BitmapBase[] {frame}, 100, 0);
		assertEquals("GIF89a", new String(gif, 0, 6, java.nio.charset.StandardCharsets.US_ASCII));
		// each pixel takes its nearest palette colour, the centre of its 5-bit cell; the transparent one the grey key
		assertEquals(0xFF000000, frame.getArgb(0, 0) & 0xFFF8F8F8);
		assertEquals(0x00808080, frame.getArgb(1, 0) & 0xFFFFFF);
		assertEquals(0xFFFC0404, frame.getArgb(2, 0));
		assertEquals(0xFF0404FC, frame.getArgb(3, 0));
		PaletteExtractor palette = GameContext.buildPalette(bitmap(0xFF102030, 0xFFE0D0C0), 4);
		assertEquals(2, palette.getColorCount());
		assertEquals(palette.getColor(1) == 0xFFE4D4C4 ? 1 : 0, palette.findIndexForColor(0xFFF0E0D0));
		// nothing opaque and not white: the fallback of white and black
		assertArrayEquals(new int[] {-1, 0xFF000000},
				GameContext.buildPalette(bitmap(0x00112233, 0xFFFFFFFF), 16).colors);
		// one opaque pixel: its box only comes back as its copy, and the splitting must still end
		assertArrayEquals(new int[] {0xFF040404}, GameContext.buildPalette(bitmap(0xFF000000, 0x00FFFFFF), 4).colors);
	}
}
