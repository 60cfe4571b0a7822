/*
 * Checks the main menu's node tree and the sizes its layout helpers compute, under Robolectric
 * because the device info reads android.os.Build. Before each test, platform registers an
 * anonymous PlatformBase whose getPlatformInfo reads the static deviceType on every call, so a
 * test can switch the device between two MenuScreen constructions. captions turns a node's entries
 * into one comma-joined string to compare. The second test wires the theme, graphics, session and
 * skin statics by hand before building MainMenuState, and clears ClientState.application again at
 * its end.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import com.badlogic.gdx.Gdx;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class) // the device info reads android.os.Build
public class MainMenuTest {
	/**
	 * Static and reset to ANDROID before each test; a change mid-test reaches only objects built
	 * afterwards, since the platform makes a fresh DeviceInfo from it on each request.
	 */
	static PlatformType deviceType;

	@Before
	public void platform() {
		deviceType = PlatformType.ANDROID;
		PlatformBase p = new PlatformBase() { // a running client, no device
			public boolean supportsType(StorageRoot r) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot r) { return 0; }
			public long getTotalSpace(StorageRoot r) { return 0; }
			public void dispose() {}
			public boolean isReady() { return true; }
			public long currentTime() { return 1000L; }
			public DeviceInfo getPlatformInfo() { return new DeviceInfo(null, null, deviceType, null, null, null, null, null, null, null, 0L); }
		};
		p.buildInfo = new BuildInfo(null, null, false, "", "", "", "", "", StorePlatform.GOOGLE, ReplayOption.FULL);
		GameContext.register(p, false);
		AppLocale.setCurrent(AppLocale.EN);
		com.badlogic.gdx.utils.GdxNativesLoader.load();
	}

	/**
	 * Casts each child to TabButton, so a node holding another child type fails with
	 * ClassCastException; a node with no children yields the empty string.
	 */
	static String captions(MenuNode node) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < node.children.size; i++) s.append(i > 0 ? "," : "").append(((TabButton) node.children.get(i)).caption);
		return s.toString();
	}

	@Test
	public void homeListsItsEntriesChildNodesStartWithBackDesktopKeepsQuitLast() {
		MenuScreen home = new MenuScreen();
		assertEquals("Single Player,Multiplayer,Maps & Modding,Settings,Guide", captions(home));
		assertEquals("Home", home.toString());
		// A child node built on home lists the back entry first, captioned with its parent's name,
		// then its own entries.
		assertEquals("Home,History,System", captions(new MenuScreen(home, (byte) 0)));
		deviceType = PlatformType.DESKTOP_WINDOWS;
		assertEquals("Single Player,Multiplayer,Maps & Modding,Settings,Guide,Quit", captions(new MenuScreen()));
	}

	@Test
	public void backEntryShowsTheParentNodeInTheMenu() {
		DefaultTheme theme = new DefaultTheme(); // with the loaded theme's tooltip look
		theme.registerProvider(new TooltipStyle(theme.getDefaultFont(), -1, 200, 0, 0, 0, 0, 0, 0, null, null, null, null));
		AppContext.theme = theme;
		AppContext.shareTheme();
		// Answers false to every boolean-returning method and null to all others; a method
		// returning another primitive would throw on unboxing that null, so only boolean or object
		// methods may be called on it.
		Gdx.graphics = (com.badlogic.gdx.Graphics) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {com.badlogic.gdx.Graphics.class}, (o, m, a) -> m.getReturnType() == boolean.class ? false : null);
		ClientState.session = new NetworkComponentsProvider();
		ClientState.session.screenFactory = new GameSettings();
		ClientState.application = new NavigationController(null, null); // Home asks it for its tutorial offer: none to play, no release notes
		ClientState.session.ioProvider = new LookupService();
		((LookupService) ClientState.session.ioProvider).tutorials = new Tutorial[0];
		ClientState.session.executorProvider = new AchievementIds();
		MenuSkin skin = new MenuSkin(); // the menu textures as MenuBackgroundLoader caches them
		skin.centerTexture = skin.dialTexture = skin.pointerTexture = new RefCountedBitmap(null, 0, 0, 64, 64);
		skin.glowTexture = skin.highlightTexture = new RefCountedBitmap(null, 0, 0, 96, 32);
		skin.menuIcons = new Drawable[20]; skin.menuDialIcons = new Drawable[8];
		DisposableCache.install(skin);
		MenuScreen home = new MenuScreen(), settings = new MenuScreen(home, (byte) 0);
		MainMenuState menu = new MainMenuState(settings); // as built: the groups exist, Settings is shown
		menu.root = new MenuRoot();
		menu.root.width = 480;
		menu.root.height = 800;
		menu.loginGroup = new CrossfadeContainer(); menu.supportGroup = new CrossfadeContainer(); menu.optionsGroup = new CrossfadeContainer();
		settings.listener = menu;
		((TabButton) settings.children.get(0)).activate();
		assertSame(home, menu.controller);
		assertSame(menu, home.listener);
		assertNull(settings.listener);
		assertEquals(1, menu.optionsGroup.children.size); // Home's entry buttons and dial
		// Cleared so later tests in the same process do not inherit this navigation controller.
		ClientState.application = null;
	}

	@Test
	public void entriesAndPanelsAreSizedToTheScreen() {
		MenuScreen settings = new MenuScreen(new MenuScreen(), (byte) 0);
		MainMenuState menu = new MainMenuState(settings);
		menu.root = new MenuRoot();
		DialogController c = new DialogController(); // as attach shares it with the sizers
		c.holder = menu; c.owner = settings;
		c.landscape = true; // the side panels are shown
		// Two sizers on the same controller and node that differ only in position: 0 for the back
		// entry, 1 for the entry after it.
		BinaryReader back = new BinaryReader(), entry = new BinaryReader();
		back.buffer = entry.buffer = c;
		back.cachedText = entry.cachedText = settings;
		entry.position = 1;
		menu.root.width = 900; // tall and narrow: one 800 wide panel, Back and two entries a row
		menu.root.height = 800;
		// Expected and actual values pair by index: controller width and height, the back and
		// entry offsets, the controller's duration, then four helpers built on the same
		// controller, so reordering either array breaks the match.
		assertArrayEquals(new int[] {800, 800, 64, 368, 60, 64, 198, 50, 110}, new int[] {c.getWidth(), c.getHeight(),
				back.getOffset(), entry.getOffset(), c.getDuration(), new DialogMetric(c, (byte) 0).getOffset(),
				new ScaledOffsetProvider(menu, c, (byte) 0).getOffset(), new CenterOffsetCalculator(menu, c, (byte) 1).getOffset(),
				new PriorityCalculator(c, (byte) 0).getOffset()});
		// The same objects are read again after the resize, so each getter works from the root's
		// current size, not one captured at construction.
		menu.root.width = 1280; // wide: a 224 wide column of entries beside the buttons
		menu.root.height = 720;
		assertArrayEquals(new int[] {224, 800, 224, 224, 180, 0, 50}, new int[] {c.getWidth(), c.getHeight(), back.getOffset(),
				entry.getOffset(), c.getDuration(), new DialogMetric(c, (byte) 0).getOffset(), new PriorityCalculator(c, (byte) 0).getOffset()});
		// Only the landscape flag changes; width, entry offset and duration move to 280, 280 and
		// 180 with the root still 1280 by 720.
		c.landscape = false; // no side panels: the entries stack 280 wide
		assertArrayEquals(new int[] {280, 280, 180, 0}, new int[] {c.getWidth(), entry.getOffset(), c.getDuration(),
				new PriorityCalculator(c, (byte) 0).getOffset()});
	}
}
