/*
 * Drives NavigationController with screens that log their hide, pause and resume calls into a
 * shared list. It checks what the log and the stack hold after each push, resume and fade end. The
 * Before step registers a platform that reports the main thread. The second test also installs a
 * theme and a UI application that neither measure nor draw, so a running controller can push
 * screens. The link test checks which schemes openLink accepts before and after a screen exists.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class) // the link log goes to the Android log
public class NavigationStackTest {
	private final List<String> calls = new ArrayList<>();
	private final NavigationController nav = new NavigationController(null, null);

	@Before
	public void mainThread() {
		GameContext.register(new PlatformBase() { // the UI thread, for the stack trimming
			public boolean supportsType(StorageRoot r) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot r) { return 0; }
			public long getTotalSpace(StorageRoot r) { return 0; }
			public void dispose() {}
			public boolean isMainThread() { return true; }
		}, false);
	}

	private StateBase screen(final String name) {
		return new StateBase(null) {
			public Element2 buildUi() { return new PlaceholderElement(); }
			public void onHide() { calls.add(name + ".hide"); }
			public void onPause() { calls.add(name + ".pause"); }
			// Each resume records the controller's state at that moment, which shows whether the
			// screen woke before or after the controller began running.
			public void onResume() { calls.add(name + ".resume@" + nav.state); }
			public String toString() { return name; }
		};
	}

	@Test
	public void pushBeforeStartOnlyStacksThenResumeWakesTheTopScreen() {
		assertNull(nav.currentScreen());
		StateBase lobby = screen("lobby");
		nav.pushScreen(screen("menu"));
		nav.pushScreen(lobby);
		assertSame(lobby, nav.currentScreen());
		assertSame(nav, lobby.owner);
		// Before resume, pushes only stack the screens and set their owner; no lifecycle call is
		// made.
		assertTrue(calls.isEmpty());
		nav.resume();
		assertEquals("[lobby.resume@" + NavigationController.NONE + "]", calls.toString());
		assertEquals(NavigationController.RUNNING, nav.state);
	}

	@Test
	public void pushWhileRunningPausesTheOldScreenAndReplacesIt() {
		AppContext.instance = new ThemeFactory() { // a theme and a window without a device
			public TextMeasurer getDefaultFont() { return null; }
			public TextMeasurer getLargeFont() { return null; }
			public TextMeasurer getSmallFont() { return null; }
			public void refresh() {}
			public void release() {}
		};
		AppHelpers.app = new UiApplication(new SettingsListener() {
			public void paint(DrawSurface surface) {}
			public void layout(TextLayout2 area) {}
		});
		nav.resume();
		StateBase menu = screen("menu"), lobby = screen("lobby");
		nav.pushScreen(menu);
		nav.pushScreen(lobby);
		// While running, the new top screen is resumed only after the one under it is paused.
		assertEquals("[menu.resume@2, menu.pause, lobby.resume@2]", calls.toString());
		assertSame(lobby, nav.currentScreen());
		assertEquals(2, nav.screenStack.size); // the menu stays under the running fade
		// Ending the fade drops the covered menu from the stack and hides it.
		lobby.transition.onToggle(false); // the fade ends
		assertEquals(1, nav.screenStack.size);
		assertSame(lobby, nav.currentScreen());
		assertTrue(calls.contains("menu.hide"));
	}

	@Test
	public void gameLinksNeedAScreenUnknownLinksAreRefusedBadUserIdsHandled() {
		assertFalse(nav.openLink("play://42"));
		assertFalse(nav.openLink("game://42"));
		nav.pushScreen(screen("menu"));
		assertFalse(nav.openLink("ftp://42"));
		// An unparsable user id still returns true, while an unknown scheme returns false even
		// with a screen present.
		assertTrue(nav.openLink("user://not-an-id")); // a bad id is logged and counts as handled
	}
}
