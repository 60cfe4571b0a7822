package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogLooksTest {
	@Before
	public void builtInTheme() {
		GameContext.register(new PlatformBase() { // the UI thread, no device
			public boolean supportsType(StorageRoot root) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot root) { return 0; }
			public long getTotalSpace(StorageRoot root) { return 0; }
			public void dispose() {}
			public boolean isMainThread() { return true; }
			public DeviceInfo getPlatformInfo() { return new DeviceInfo(AppLocale.EN, null, PlatformType.UNKNOWN, null, null, null, null, null, null, null, 0L); }
		}, false);
		AppLocale.setCurrent(AppLocale.EN);
		com.badlogic.gdx.utils.GdxNativesLoader.load();
		AppContext.theme = new DefaultTheme(); // no skin loaded: the built-in looks only
		AppContext.shareTheme();
		UiFactory.initApp();
	}

	/** A message dialog (frame, text document, OK button) opens on the built-in theme; OK closes it and reports index 0. */
	@Test
	public void messageDialogOpensOnTheBuiltInThemeAndItsButtonAnswers() {
		int[] heard = { -1 };
		Resettable callback = new Resettable() {
			public void reset() { heard[0] = -2; }
			public void setLevel(int l) { heard[0] = l; }
		};
		Dialog dialog = GdxUtils.showMessageDialog(MessageType.INQUIRY, "Title", Document.create(64, "Body text"), callback);
		assertNotNull("the dialog failed to build (see the log: Error opening alert dialog)", dialog);
		assertEquals(1, dialog.children.size);
		assertTrue(dialog.selectedChild != null);
		((Button) dialog.children.get(0)).action.setState(false, true); // the button is released
		assertEquals(0, heard[0]);
	}

	/** A toggle button builds on the built-in theme and flips when a confirm key is released on it. */
	@Test
	public void toggleButtonBuildsOnTheBuiltInThemeAndToggles() {
		PressableButton toggle = new PressableButton();
		assertFalse(toggle.toggled);
		toggle.focused = true;
		assertTrue(toggle.onKeyEvent(null, KeyCode.BUTTON_A, true));
		assertTrue(toggle.onKeyEvent(null, KeyCode.BUTTON_A, false));
		assertTrue(toggle.toggled);
	}
}
