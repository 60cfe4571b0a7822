package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Constructor;
import org.junit.Test;

public class ThemeStylesTest {
	/** A skin as the boot's ConfigPresenter builds it, with one config and one image in every slot. */
	static UiSkin skin(ConfigStore config, Texture image) throws Exception {
		Constructor<?> c = UiSkin.class.getConstructors()[0];
		Class<?>[] types = c.getParameterTypes();
		Object[] args = new Object[types.length];
		args[0] = true;
		args[1] = ScaledFont.scaled(GameUtils.getFontCache(), 2f);
		for (int i = 2; i < args.length; i++)
			args[i] = types[i] == ConfigStore.class ? config : types[i] == Texture.class ? image : null;
		return (UiSkin) c.newInstance(args);
	}

	/** A loaded skin gives each styled widget its look. */
	@Test
	public void loadedSkinStylesLabelsInputsAmountsListsChoicesRowsAndKnobs() throws Exception {
		ConfigStore config = new ConfigStore();
		config.putString("view", "image");
		config.putString("option_view", "image");
		config.putString("knob_view", "image");
		config.putString("font_color", "FF102030");
		config.putString("input_font_color_n", "FF203040");
		config.putString("label_font_color", "FF304050");
		config.putString("option_font_color_r", "FF405060");
		UiSkin skin = skin(config, new RefCountedBitmap(null, 0, 0, 280, 20));

		StyleSheet label = skin.newGradientLayer(); // gfx_label: every text label
		assertEquals(0xFF102030, label.color);
		assertSame(skin.font, label.painter);
		GameSettingsHolder area = skin.areaStyle(); // gfx_input_area: the multi-line text area
		assertEquals(0xFF203040, area.padding[0]);
		ChartLayout amount = new ChartLayout(skin); // gfx_amount: the amount control of the purchase form
		assertEquals(0xFF304050, amount.labelFontColor);
		TileMap list = new TileMap((OptionListStyle) skin.lookupProvider(TileMap.DEFAULT_KEY)); // gfx_list: file tables
		assertEquals(0xFF405060, list.colors[2]);
		PopupStyles choice = new PopupStyles(skin); // gfx_choice: the option group
		assertEquals(0xFF405060, choice.lengths[2]);
		FrameRenderer row = skin.createRowStyle(); // gfx_draggable: five views side by side
		assertEquals(56, ((ImageDrawable) row.views[1]).offsetX);
		ScrollingLabel knob = skin.hintStyle(); // gfx_tooltip_knob: four knob states side by side
		assertEquals(70, ((ImageDrawable) knob.children[1]).offsetX);
	}

	/** A look that the skin does not build (labelled buttons, the settings screen's sections) stays the built-in one. */
	@Test
	public void loadedSkinKeepsTheBuiltInLooksItDoesNotBuild() throws Exception {
		UiSkin skin = skin(new ConfigStore(), new RefCountedBitmap(null, 0, 0, 280, 20));
		assertSame(SoundPlayer.DEFAULT_PLAYER, skin.clickSound());
		assertNotNull(skin.getResources());
		assertNotNull(skin.newSectionBlock());
	}
}
