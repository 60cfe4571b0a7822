/*
 * Registers a stub platform once for the class and sets the English locale. It then checks the URL
 * helpers: scheme chosen from the port, scheme switching with paired ports, and port parsing
 * around IPv6 brackets. It also checks hex colour parsing and formatting, and two DirectionSetter
 * listeners that write both a settings field and a global BiDi field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs of part 23: server addresses, colour markup, the BiDi settings. */
public class RuntimeGlJobsTest {
	@BeforeClass
	public static void registerPlatform() {
		GameContext.register(new PlatformBase() {
			public boolean supportsType(StorageRoot root) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot root) { return 0; }
			public long getTotalSpace(StorageRoot root) { return 0; }
			public void dispose() {}
			public boolean isMainThread() { return true; }
			public Logger2 getLogger() { return Logger2.DEFAULT_LOGGER; } // android.util.Log needs Robolectric
		}, false);
		AppLocale.setCurrent(AppLocale.EN);
	}

	@Test
	public void serverAddressesKeepTheirSchemeAndPortPairs() {
		// Ports 80 and 8100 give http, while 443 and 8463 give https. Only 80 and 443 are left out
		// of the text.
		assertEquals("http://db.example", GameUtils.buildUrl(new HostPort("db.example", 80)));
		assertEquals("https://db.example", GameUtils.buildUrl(new HostPort("db.example", 443)));
		assertEquals("https://db.example:8463", GameUtils.buildUrl(new HostPort("db.example", 8463)));
		// An IPv6 host is wrapped in brackets before its port.
		assertEquals("http://[::1]:8100", GameUtils.buildUrl(new HostPort("::1", 8100)));
		// the api's salt page moves to the secure twin of the port, and back
		assertEquals("https://h.example:8443/api/x", GameUtils.convertScheme("http://h.example:8080/api/x", true));
		// In every pair shown the https port is 363 above the http one, so 8080 ↔ 8443, 8100 ↔
		// 8463 and 9000 ↔ 9363. With no port, none is added.
		assertEquals("https://h.example/api", GameUtils.convertScheme("http://h.example/api", true));
		assertEquals("http://h.example:8100/a", GameUtils.convertScheme("https://h.example:8463/a", false));
		assertEquals("http://h.example:9000", GameUtils.convertScheme("https://h.example:9363", false));
		// an explicit port wins; else the scheme's own; IPv6 colons are no port
		assertEquals(8100, GameUtils.parsePort(80, "http://[::1]:8100/raw"));
		assertEquals(443, GameUtils.parsePort(80, "https://[fe80::1]/raw"));
		// sftp maps to 22. Text without a scheme falls back to the default passed in, here 7.
		assertEquals(22, GameUtils.parsePort(80, "sftp://h.example"));
		assertEquals(7, GameUtils.parsePort(7, "h.example/x"));
		assertEquals("fe80::1", GameUtils.extractHostname("https://[fe80::1]:8443/raw"));
	}

	@Test
	public void markupColoursParseFromHexAndFormatBack() throws Exception {
		// Parsing accepts an optional 0x prefix and hex digits of either case.
		assertEquals(0xFF00A0FF, GameUtils.parseColor("0xff00a0ff"));
		assertEquals(0x80ABCDEF, GameUtils.parseColor("80ABCDEF"));
		// (true, true) gives eight lowercase digits including alpha, and (false, false) six
		// uppercase digits without it.
		assertEquals("ff00a0ff", GameUtils.toHexColor(0xFF00A0FF, true, true));
		assertEquals("00A0FF", GameUtils.toHexColor(0xFF00A0FF, false, false));
		// A non-hex digit, a '#' prefix and null all throw RatingException.
		for (String bad : new String[] {"0xfg", "#ff00ff", null}) {
			try {
				GameUtils.parseColor(bad);
				fail(bad);
			} catch (RatingException expected) {
			}
		}
	}

	@Test
	public void bidiChoicesOfTheSettingsPageSetTheSettingAndTheGlobalOne() throws Exception {
		com.badlogic.gdx.utils.GdxNativesLoader.load(); // the skin's font page
		// The skin comes from UiSkin's first public constructor. The first argument is true and
		// the second null. From the third on, a ConfigStore or a 280 by 20 bitmap texture fills
		// the matching types and null fills the rest.
		java.lang.reflect.Constructor<?> c = UiSkin.class.getConstructors()[0]; // a skin as ThemeStylesTest builds it
		Object[] args = new Object[c.getParameterTypes().length];
		args[0] = true;
		for (int i = 2; i < args.length; i++) {
			Class<?> type = c.getParameterTypes()[i];
			args[i] = type == ConfigStore.class ? new ConfigStore() : type == Texture.class ? new RefCountedBitmap(null, 0, 0, 280, 20) : null; }
		PopupStyles look = new PopupStyles((UiSkin) c.newInstance(args));
		GameSettings settings = new GameSettings();
		ListContainer direction = new ListContainer(look), cursor = new ListContainer(look);
		for (String option : new String[] {"LTR", "Default", "RTL"}) { direction.addOption(option); cursor.addOption(option); }
		// Selector 0 drives the input direction and selector 1 the cursor.
		direction.listener = new DirectionSetter(direction, settings, (byte) 0); // as SettingsPage builds them
		cursor.listener = new DirectionSetter(cursor, settings, (byte) 1);
		// Page 2 is the third option, RTL, which sets R2L on the settings and globally. Page 1,
		// Default, clears the global value to null.
		direction.showPage(2);
		direction.listener.onChange();
		assertSame(TextDirection.R2L, settings.bidiInput);
		assertSame(TextDirection.R2L, DrawableFactory.bidiInput);
		direction.showPage(1);
		direction.listener.onChange();
		assertEquals(null, DrawableFactory.bidiInput);
		cursor.showPage(2);
		cursor.listener.onChange();
		// The RTL page for the cursor stores FALSE, in the settings and in GameUtils alike.
		assertSame(Boolean.FALSE, settings.bidiInputCursor);
		assertSame(Boolean.FALSE, GameUtils.bidiInputCursor);
	}
}
