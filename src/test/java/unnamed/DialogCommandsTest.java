/*
 * Opens two PageLauncher dialogs on a client built in @Before and checks that pressing the first
 * button hands the parsed field text to the caller's callback and closes the dialog. Setup
 * registers a platform answering with fixed values, loads the gdx natives and builds a
 * DefaultTheme. It fills that theme with the providers from a UiSkin's cache plus five look
 * classes, each built by the reflective placeholder fill. Last it installs a UiApplication, whose
 * children list holds the open dialogs that top reads.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class) // the platform's logger writes to android.util.Log
public class DialogCommandsTest {
	/** A running client: the built-in looks under a loaded skin's, plain stand-ins for the looks no file builds yet. */
	@Before
	public void client() throws Exception {
		// Reports no storage support, zero space and no input source, and says every call comes on
		// the main thread.
		PlatformBase platform = new PlatformBase() {
			public boolean supportsType(StorageRoot r) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot r) { return 0; }
			public long getTotalSpace(StorageRoot r) { return 0; }
			public void dispose() {}
			public boolean isMainThread() { return true; }
		};
		platform.appConfig = new AppConfig(null, null, null, ReplayOption.FULL, null, false);
		GameContext.register(platform, false);
		AppLocale.setCurrent(AppLocale.EN);
		com.badlogic.gdx.utils.GdxNativesLoader.load();
		DefaultTheme theme = new DefaultTheme();
		// UiSkin is built with the same placeholder arguments; its cache entries then become the
		// theme's providers.
		UiSkin skin = (UiSkin) build(UiSkin.class.getConstructors()[0], theme);
		for (Object k : skin.cache.keys.toArray(Object.class)) theme.registerProvider((ActionSupplier) skin.cache.entries.get(k));
		for (Class<?> look : new Class<?>[] {TableRowLayout.class, LayoutConfig.class, FooterBlockProvider.class, PlacerSettings.class, TextStyleConfig.class})
			theme.registerProvider((ActionSupplier) build(look.getConstructors()[0], theme));
		AppContext.theme = theme;
		AppContext.shareTheme();
		// The listener draws and lays out nothing, so the tests reach dialogs only through the
		// app's children list.
		AppHelpers.app = new UiApplication(new SettingsListener() { public void paint(DrawSurface s) {} public void layout(TextLayout2 a) {} });
	}

	/**
	 * Fills each constructor parameter by type: zero for int and float, true for a boolean only
	 * when it is the first parameter, and small fixed objects for the listed types. A TextMeasurer
	 * gets the theme's default font. A type still null takes the first public static field of that
	 * same type, if any; otherwise null is passed.
	 */
	static Object build(Constructor<?> c, ThemeFactory theme) throws Exception {
		Object[] a = new Object[c.getParameterCount()];
		for (int i = 0; i < a.length; i++) {
			Class<?> t = c.getParameterTypes()[i];
			a[i] = t == int.class ? (Object) 0 : t == boolean.class ? (Object) (i == 0) : t == float.class ? (Object) 0f : t == Drawable.class ? NoOpListener3.INSTANCE
				: t == Insets2.class ? Insets2.of(0, 0, 0, 0) : t == BoxSize.class ? BoxSize.of(0, 0) : t == IntOption.class ? IntOption.of(3)
				: t == CellPlacement.class ? CellPlacement.create(Alignment2.LEFT, VerticalAlign.values()[0], 0, 0) : t == TextMeasurer.class ? theme.getDefaultFont()
				: t == SoundPlayer.class ? SoundPlayer.SILENT : t == ConfigStore.class ? new ConfigStore() : t == Texture.class ? new RefCountedBitmap(null, 0, 0, 280, 20) : null;
			for (Field f : t.getFields()) if (a[i] == null && f.getType() == t && java.lang.reflect.Modifier.isStatic(f.getModifiers())) a[i] = f.get(null);
		}
		return c.newInstance(a);
	}

	/**
	 * The app's last child, which the tests take as the dialog just opened.
	 */
	static Dialog top() { return (Dialog) AppHelpers.app.children.get(AppHelpers.app.children.size - 1); }

	/**
	 * The index follows the dialog's child order; the tests press index 0.
	 */
	static void press(Dialog d, int button) {
		((Button) d.children.get(button)).action.setState(false, true); // the button's release
	}

	@Test
	public void pageDialogsHandTheirParsedInputToTheCallerAndClose() {
		// -1 marks an axis that the callback never set.
		int[] offset = {-1, -1};
		PageLauncher.openLinkPage((x, y) -> { offset[0] = x; offset[1] = y; });
		Dialog d = top();
		OffsetDialogPanel panel = (OffsetDialogPanel) ((CommandHandler) d.listener).target;
		panel.xOffsetField.setValue("+12");
		// "+12" with its sign gives 12; text with no digits leaves y at 0 in the result.
		panel.yOffsetField.setValue("down"); // no number: that axis stays
		press(d, 0);
		assertArrayEquals(new int[] {12, 0}, offset);
		// active turns false because the press closed the dialog.
		assertFalse(d.active); // closed

		String[] text = {null};
		// The field's starting text is replaced before the press, so the callback receives only
		// the new value.
		PageLauncher.openTextFields(m -> text[0] = m, "Rename", "Name", "Enter the name.", "old");
		d = top();
		((EnterPanel) ((CommandHandler) d.listener).target).inputField.setValue("new name");
		press(d, 0);
		assertEquals("new name", text[0]);
		assertFalse(d.active); // closed
	}
}
