/*
 * Checks the screen registry Context4. Each screen key must build a fresh screen bound to the
 * registry, and a provider registered later must take over. Two style keys must build two
 * different screen types, and a popup must render through its host view. A two-choice dialog must
 * lay out its buttons in order, and icon links must map to key tags and cached drawables. The
 * @Before method installs a theme, the English locale, a device-less PlatformBase and a Gdx.files
 * proxy, which the screens need for translation and file lookups.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class) // the screens log and translate through the Android host
public class ScreenKeysAndLinksTest {
	/**
	 * JUnit makes a new instance for each test, so a provider registered in one test never reaches
	 * the next.
	 */
	private final Context4 screens = new Context4((byte) 0);

	@Before
	public void theme() {
		AppContext.theme = new DefaultTheme();
		AppContext.shareTheme();
		AppLocale.setCurrent(AppLocale.EN);
		PlatformBase p = new PlatformBase() { // a client without a device: the outcome look names its sound files
			public boolean supportsType(StorageRoot r) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot r) { return 0; }
			public long getTotalSpace(StorageRoot r) { return 0; }
			public void dispose() {}
		};
		p.buildInfo = new BuildInfo(null, null, false, "", "", "", "", "", StorePlatform.GOOGLE, ReplayOption.FULL);
		GameContext.register(p, false);
		// The proxy answers only getFileHandle, wrapping the path in a plain FileHandle; every
		// other Files method returns null.
		com.badlogic.gdx.Gdx.files = (com.badlogic.gdx.Files) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {com.badlogic.gdx.Files.class},
				(o, m, a) -> m.getName().equals("getFileHandle") ? new com.badlogic.gdx.files.FileHandle((String) a[0]) : null);
	}

	@Test
	public void aKeyBuildsItsScreenAnewAndTheSceneRegisteredProviderTakesOver() {
		// getCachedFont and resolve are two ways into the same key; both must produce a
		// ContentHostView.
		DelegatingWrapper first = screens.getCachedFont(ContentHostView.FACTORY);
		DelegatingWrapper again = screens.resolve(ContentHostView.FACTORY);
		assertTrue(first instanceof ContentHostView);
		assertTrue(again instanceof ContentHostView);
		assertNotSame(first, again); // each opening is a fresh screen
		assertSame(screens, ((CoinsScreenBase) first).context);
		assertSame(first, first.getScreen()); // a screen is its own renderer
		assertNull(((ContentHostView) first).source); // the default settings have no outcome look
		// the boot registers the dialog outcome look it loaded (CallbackTask): the results popup's view gets it
		screens.register(new ViewFactory11(null, Dimension.of(40, 20), null, null, null, null));
		// After register, a fresh build of the same key takes the registered ViewFactory11 as its
		// source, where before it had none.
		assertNotNull(((ContentHostView) screens.getCachedFont(ContentHostView.FACTORY)).source);
	}

	@Test
	public void theNotificationsSettingsPanelAndTheDonateDialogOpenTheirOwnScreens() {
		// Both keys were ScreenFactory kind 28: the notifications screen got the donate dialog (CCE).
		assertTrue(screens.lookup(SettingsPanel.DEFAULT_STYLE) instanceof SettingsPanel);
		assertTrue(screens.getCachedFont(DonateDialogScreen.DONATE_ICON_STYLE) instanceof DonateDialogScreen);
	}

	@Test
	public void aPopupDrawsThroughItsScreenAndTheHostViewShowsItsPopup() {
		ContentHostView view = (ContentHostView) screens.getCachedFont(ContentHostView.FACTORY);
		PopupScreen popup = new PopupScreen(view, (byte) 0);
		// A popup made over the view resolves its renderer, popup layer and model all to that same
		// view.
		assertSame(view, popup.getRenderer());
		assertSame(view, popup.getPopupLayer());
		assertSame(view, popup.getModel());
		List<Object> shown = new ArrayList<>();
		// Default interface methods run their own bodies through invokeDefault, and show calls are
		// recorded. Every other call returns false, 0 or null to fit boolean, int and object
		// return types.
		UiHost host = (UiHost) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UiHost.class}, (p, m, a) -> {
			if (m.isDefault()) return java.lang.reflect.InvocationHandler.invokeDefault(p, m, a);
			if (m.getName().equals("show")) shown.add(a[0]);
			return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
		});
		view.model = popup;
		view.render(host, 0, 0);
		// Rendering the view with the popup as its model must call show exactly once, with that
		// popup.
		assertEquals(List.of(popup), shown);
	}

	@Test
	public void aTwoChoiceDialogShowsItsTwoButtonsSideBySide() {
		DialogScreen dialog = new DialogScreen();
		BoxLayoutPanel box = (BoxLayoutPanel) dialog.getContent();
		assertSame(dialog.scene, box);
		// The dialog's content is its scene, a box holding exactly the left button then the right,
		// in that order.
		assertEquals(2, box.children.size);
		assertSame(dialog.leftButton, box.children.get(0));
		assertSame(dialog.rightButton, box.children.get(1));
	}

	@Test
	public void iconLinksGiveKeysAndCachedPicturesAndRefuseWhatTheyDoNotKnow() {
		// A null key with the flag set falls back to ANY_KEY and adds a trailing "&"; a given key
		// without the flag yields just "{ICON:key:<code>}".
		assertEquals("{ICON:key:" + KeyCode.ANY_KEY.code + "&}", Context4.toKeyTag(null, true));
		assertEquals("{ICON:key:" + KeyCode.ANY_KEY.code + "}", Context4.toKeyTag(KeyCode.ANY_KEY, false));
		Drawable picture = new ImageDrawable(0, 0, 4, 4, null);
		screens.cache.put("flag", picture);
		// A "ref:" link looks up the rest of the name in the cache, so "ref:flag" returns the
		// drawable stored just above.
		assertSame(picture, screens.find("ref:flag"));
		// Each of these returns null: an unknown cache name, a key link whose name is not a
		// number, an unknown prefix, and null itself.
		assertNull(screens.find("ref:none"));
		assertNull(screens.find("key:twelve"));
		assertNull(screens.find("pic:flag"));
		assertNull(screens.find((String) null));
	}
}
