/*
 * Tests how the default theme and a loaded skin give widgets their fonts and styles: DefaultTheme
 * lookups, the ThemeFactory parsers for transitions, alignment and views, TextStyleLoader, a
 * UiSkin built by reflection, and loading a BitmapFont from JSON. fails() passes only when its
 * code throws a RuntimeException. skin() fills constructor parameters by their type.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Constructor;
import org.junit.Test;

public class ThemeSkinTest {
	/** A skin as the boot's ConfigPresenter builds it, with one config and one image in every slot. */
	static UiSkin skin(ConfigStore config, Texture image) throws Exception {
		// Builds from the first public constructor: argument 0 is true, argument 1 a font scaled
		// by 2, and every later parameter gets the config or the image when its type matches, else
		// null.
		Constructor<?> c = UiSkin.class.getConstructors()[0];
		Class<?>[] types = c.getParameterTypes();
		Object[] args = new Object[types.length];
		args[0] = true;
		args[1] = ScaledFont.scaled(GameUtils.getFontCache(), 2f);
		for (int i = 2; i < args.length; i++)
			args[i] = types[i] == ConfigStore.class ? config : types[i] == Texture.class ? image : null;
		return (UiSkin) c.newInstance(args);
	}

	static void fails(Runnable r) {
		try { r.run(); } catch (RuntimeException expected) { return; }
		fail();
	}

	@Test
	public void builtInThemeGivesWidgetsItsFontsAndStyles() {
		DefaultTheme theme = new DefaultTheme();
		// Size names are matched without regard to case; an unknown name such as "huge" falls back
		// to the medium font.
		assertSame(theme.largeFont, theme.fontForSize("LARGE"));
		assertSame(theme.smallFont, theme.fontForSize("small"));
		assertSame(theme.mediumFont, theme.fontForSize("huge"));
		// "cap-" followed by a number gives a font scaled by that number.
		assertEquals(1.5f, theme.fontForSize("cap-1.5").getScale(), 1e-6f);
		assertSame(theme.largeFont, theme.fontFor("large", "plain"));
		assertSame(theme.smallFont, theme.fontFor("SMALL", ""));
		assertSame(theme.mediumFont, theme.newGridLayer().font);
		assertEquals(-3092272, theme.newGridLayer().offsets[0]);
		assertNotNull(theme.createSelectionPanel());
		assertSame(SoundPlayer.DEFAULT_PLAYER, theme.clickSound());
	}

	@Test
	public void styleFileTagsChooseEffectsAlignmentAndText() {
		// The duration is given in seconds: 0.25 becomes 250 ms.
		assertEquals(250L, ((FrameIndicator) ThemeFactory.parseTransition("color,0.25,FF00FF00")).duration);
		assertEquals(0xFF00FF00, ((FrameIndicator) ThemeFactory.parseTransition("color,0.25,FF00FF00")).index);
		// Without a colour the transition uses opaque black.
		assertEquals(0xFF000000, ((FrameIndicator) ThemeFactory.parseTransition("color,0.5")).index);
		assertEquals(1000L, ((FadeTransition) ThemeFactory.parseTransition("alpha")).duration);
		assertSame(ThemeFactory.linearFastTransition, ThemeFactory.parseTransition("LINEAR_FAST"));
		assertEquals(CompassDirection.WEST.degrees, ((SlideTransition) ThemeFactory.parseTransition("flying,0.5,w")).direction);
		// The first letter sets the view alignment and the second the text alignment; null gives
		// left and left, and an unknown letter gives null.
		assertSame(LabelPosition.TEXT_C_VIEW_R, ThemeFactory.parseTextAlign("r,c"));
		assertSame(LabelPosition.TEXT_L_VIEW_L, ThemeFactory.parseTextAlign(null));
		assertNull(ThemeFactory.parseTextAlign("x,l"));
		// "po" is known and "pop" is not, so the name must match exactly.
		assertSame(FitMode.POPULAR_OPPOSITE, ThemeFactory.parseJustify("po"));
		assertNull(ThemeFactory.parseJustify("pop"));
		assertSame(Orientation.HORIZONTAL, ThemeFactory.parseOrientation("horizontal"));
		// "plain" means no text style, while an unknown style throws.
		assertNull(ThemeFactory.parseTextStyle("plain"));
		fails(() -> ThemeFactory.parseTextStyle("wavy"));
		fails(() -> ThemeFactory.parseTransition("flying,0.5,x"));
	}

	@Test
	public void viewTagsCutTheSkinImage() {
		RefCountedBitmap image = new RefCountedBitmap(null, 0, 0, 100, 40);
		// The cell offsets add the bounds' origin to the tag's: 10+2=12 and 20+3=23; width and
		// height come from the tag.
		ImageDrawable cell = (ImageDrawable) ThemeFactory.buildViewWithBounds(image, "image,2,3,16,8", 10, 20, 50, 40);
		assertArrayEquals(new int[] {12, 23, 16, 8}, new int[] {cell.offsetX, cell.offsetY, cell.width, cell.height});
		assertSame(image, ThemeFactory.buildView(image, "image"));
		assertEquals(0xFF336699, ((ModeRenderer) ThemeFactory.buildView(image, "color,FF336699")).align);
		assertSame(NoOpListener3.INSTANCE, ThemeFactory.buildView(image, "blank"));
		SplitLayout bar = (SplitLayout) ThemeFactory.buildView(image, "patch3H,10,90");
		// On the 100×40 image, cuts at 10 and 90 give parts of width 10, 80 and 10, starting at 0,
		// 10 and 90, each as tall as the image.
		assertArrayEquals(new int[] {0, 10, 10, 80, 90, 10, 40}, new int[] {bar.first.offsetX, bar.first.width,
				((ImageDrawable) bar.middle).offsetX, ((ImageDrawable) bar.middle).width, bar.last.offsetX, bar.last.width, bar.last.height});
		fails(() -> ThemeFactory.buildView(image, "sprite,1"));
	}

	@Test
	public void textStyleConfigLoadsPaddingFontColourAndJustify() {
		DefaultTheme theme = new DefaultTheme();
		ConfigStore config = new ConfigStore();
		// The padding is read as left, top, right, bottom.
		config.putString("padding", "1,2,3,4");
		config.putString("font", "small");
		config.putString("font_color", "0xFF102030");
		config.putString("font_justify_x", "C");
		TextStyleLoader style = TextStyleLoader.load(theme, config);
		assertArrayEquals(new int[] {1, 2, 3, 4}, new int[] {style.padding.left, style.padding.top, style.padding.right, style.padding.bottom});
		assertSame(theme.smallFont, style.font);
		assertEquals(0xFF102030, style.color);
		assertSame(FitMode.CENTRED, style.justifyX);
		// A justify the config does not name defaults to POPULAR.
		assertSame(FitMode.POPULAR, style.justifyY);
		config.putString("font_color", "red");
		// A colour that cannot be parsed yields -1, opaque white.
		assertEquals(-1, TextStyleLoader.load(theme, config).color);
	}

	@Test
	public void loadedSkinReplacesTheButtonLookWithItsOwn() throws Exception {
		ConfigStore config = new ConfigStore();
		// The _p key sets the colour found in offsets[4] of the button layout.
		config.putString("font_color_p", "FFFF0000");
		config.putString("view", "image");
		UiSkin skin = skin(config, new RefCountedBitmap(null, 0, 0, 280, 20));
		// With the same config and image in every slot, the skin is complete.
		assertTrue(skin.isComplete());
		assertSame(skin.font, skin.fontForSize("large"));
		TextButtonLayout button = skin.newGridLayer();
		assertSame(skin.font, button.font);
		assertEquals(0xFFFF0000, button.offsets[4]);
		assertEquals(-1, button.offsets[0]);
		assertEquals(80, ((ImageDrawable) button.effects[2]).offsetX);
		assertEquals(260, ((ImageDrawable) button.offsets4[1]).offsetX);
	}

	@Test
	public void jsonFontDescriptionLoadsItsPaddingAndGlyphs() throws Exception {
		BitmapFont font = BitmapFont.load("{\"info\":{\"face\":\"LSans\",\"size\":15,\"padding\":[1,2,3,4]},"
				+ "\"common\":{\"lineHeight\":18,\"base\":14},"
				+ "\"chars\":[{\"id\":65,\"x\":0,\"y\":0,\"width\":8,\"height\":10,\"xoffset\":0,\"yoffset\":4,\"xadvance\":9}],"
				+ "\"kernings\":[]}");
		assertEquals(15, font.size);
		assertEquals(18, font.lineHeight);
		// The four padding values land in left, top, right and bottom as 4, 2, 1 and 3.
		assertArrayEquals(new int[] {4, 2, 1, 3}, new int[] {font.padding.left, font.padding.top, font.padding.right, font.padding.bottom});
		assertNotNull(font.getGlyph('A'));
	}
}
