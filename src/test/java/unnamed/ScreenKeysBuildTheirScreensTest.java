package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class) // the screens translate through the Android host
public class ScreenKeysBuildTheirScreensTest {
	@Test
	public void eachScreenKeyBuildsItsOwnScreen() {
		AppContext.theme = new DefaultTheme();
		AppContext.shareTheme();
		AppLocale.setCurrent(AppLocale.EN);
		PlatformBase p = new PlatformBase() { // a client without a device
			public boolean supportsType(StorageRoot r) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot r) { return 0; }
			public long getTotalSpace(StorageRoot r) { return 0; }
			public void dispose() {}
		};
		p.buildInfo = new BuildInfo(null, null, false, "", "", "", "", "", StorePlatform.GOOGLE, ReplayOption.FULL);
		GameContext.register(p, false);
		com.badlogic.gdx.Gdx.files = (com.badlogic.gdx.Files) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {com.badlogic.gdx.Files.class},
				(o, m, a) -> m.getName().equals("getFileHandle") ? new com.badlogic.gdx.files.FileHandle((String) a[0]) : null);
		Context4 screens = MarkupText.dictionary;
		// ToolbarAction2's "add locale" dialog: its key's builder (ComponentFactory7 11, LocaleSettingsScreen) names
		// that key back (the built-in theme has no select-box look to build it here); ConnectionStatusWidget keeps kind 9
		assertSame(LocaleSettingsScreen.FACTORY, LocaleSettingsScreen.FACTORY.getSettings().getType());
		assertTrue(screens.getCachedFont(ConnectionStatusWidget.PROTOTYPE) instanceof ConnectionStatusWidget);
		// GameScreen3's social tab and its search tab are two screens
		assertTrue(screens.getCachedFont(FriendsScreen.FACTORY) instanceof FriendsScreen);
		assertTrue(screens.getCachedFont(SearchPanel.CODEC) instanceof SearchPanel);
		// the profile's promo code dialog and the map panel are two screens
		assertTrue(screens.getCachedFont(PromoCodeDialog.FACTORY) instanceof PromoCodeDialog);
		assertTrue(screens.getCachedFont(MapPanel.FACTORY) instanceof MapPanel);
	}
}
