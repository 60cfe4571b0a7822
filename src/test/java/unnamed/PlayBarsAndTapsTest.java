/*
 * These tests check the play toolbar's docking, a sliding bar's show and hide cycle, and tap
 * counting, all against a stub platform whose clock is the static now. Tests only ever add to now
 * and never reset it, so each test reasons in deltas from its current value. A UiApplication whose
 * listener draws and lays out nothing holds the insets and screen size that layout reads.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import org.junit.Before;
import org.junit.Test;

public class PlayBarsAndTapsTest {
	/**
	 * Shared by all tests and only ever increased.
	 */
	static long now = 1000L;

	@Before
	public void uiWithoutDevice() {
		if (AppContext.theme == null) AppContext.theme = new DefaultTheme();
		AppContext.shareTheme();
		GameContext.register(new PlatformBase() { // a clock the test moves
			public boolean supportsType(StorageRoot r) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot r) { return 0; } public long getTotalSpace(StorageRoot r) { return 0; }
			public void dispose() {}
			public long currentTimeMillis() { return now; } public long currentTime() { return now; }
		}, false);
		AppHelpers.app = new UiApplication(new SettingsListener() { public void paint(DrawSurface s) {} public void layout(TextLayout2 a) {} });
	}

	@Test
	public void theGameToolbarDocksByScreenWidthAndKeepsClearOfTheInsets() {
		StatePlay play = new StatePlay(new GameSession(null), null, null, null); // no nation picked yet
		EditMenuFactory menu = new EditMenuFactory(new EditContext(play));
		// what BaseScreen2.init and createView hand the toolbar's layout (its frame draws nothing here)
		menu.game = play;
		// The bar slides in and out over 500 ms.
		menu.controller = new CrossfadeContainer(SlideTransition.create(500L, StatePlay.POPPER_LIMIT, 0));
		menu.redoAction = AppHelpers.createFixedWidthBox(110, new Button("Redo"));
		menu.disjoinAction = AppHelpers.createFixedWidthBox(110, new Button("Disjoin"));
		SizedElement frame = new SizedElement() { // the nine-patch frame, drawn on no device
			public int getWidth() { return 4; } public int getHeight() { return 4; } public void draw(Canvas3 c, int x, int y, int w, int h, long t) {} };
		// The styled panel has insets of 14, 16, 18 and 24 and a box of 250 by 0.
		LayoutUpdater bar = new LayoutUpdater(menu, new ResourceHolder(new StyledPanel(Insets2.of(14, 16, 18, 24), BoxSize.of(250, 0), frame)), (byte) 2);
		menu.contentRoot = AppHelpers.createLeftTopBox(bar);
		menu.toolbar = new ComponentHandle(EmptyLayout.INSTANCE, menu.contentRoot);
		// Answers false, 0, 0L, 1.0 or null by return type, so paint runs with no device behind
		// it.
		DrawSurface surface = (DrawSurface) Proxy.newProxyInstance(DrawSurface.class.getClassLoader(), new Class<?>[] { DrawSurface.class },
				(p, m, a) -> m.getReturnType() == boolean.class ? (Object) false : m.getReturnType() == int.class ? (Object) 0
						: m.getReturnType() == long.class ? (Object) 0L : m.getReturnType() == double.class ? (Object) 1d : null);
		// The 30 ends up as the toolbar's top margin when docked at the top, and the 12 as its
		// bottom margin when docked at the bottom.
		AppHelpers.app.insets = new Insets(0, 0, 30, 12);
		AppHelpers.app.screenSize = 800;
		// At a screen size of 800 the bar docks at the top, hides northward and keeps the 30 clear
		// above it.
		bar.paint(surface);
		assertEquals(VerticalAlign.TOP, menu.contentRoot.verticalAlign);
		assertEquals(CompassDirection.NORTH.degrees, ((SlideTransition) menu.controller.hideTiming).direction);
		assertEquals("30/0", menu.toolbar.top + "/" + menu.toolbar.bottom);
		assertEquals(Enabled.DISABLED, menu.redoAction.enabledState); // nothing to redo without a nation
		assertEquals(Visibility.INVISIBLE_GONE, menu.disjoinAction.getVisibility());
		// One unit less, 799, flips the bar to the bottom, so 800 is the smallest size that docks
		// at the top.
		AppHelpers.app.screenSize = 799;
		bar.paint(surface);
		assertEquals(VerticalAlign.BOTTOM, menu.contentRoot.verticalAlign);
		assertEquals(CompassDirection.SOUTH.degrees, ((SlideTransition) menu.controller.hideTiming).direction);
		assertEquals("0/12", menu.toolbar.top + "/" + menu.toolbar.bottom);
	}

	@Test
	public void aBarSlidesInTakesNoInputMeanwhileAndSlidesOutWhenHidden() {
		CrossfadeContainer bar = new CrossfadeContainer(SlideTransition.create(500L, StatePlay.POPPER_LIMIT, 0));
		StringBuilder ends = new StringBuilder();
		bar.callback = shown -> ends.append(shown).append(' ');
		Content panel = new Button("Go"), other = new Button("Other");
		bar.showChild(panel);
		bar.setSize(100, 50);
		// While the 500 ms slide is running, findTarget finds nothing.
		assertNull(bar.findTarget(5, 5)); // moving: no input
		// After 499 ms onInput reports nothing; the callback fires with true only once the full
		// 500 ms has passed.
		now += 499;
		bar.onInput(null);
		assertEquals("", ends.toString());
		now += 1;
		bar.onInput(null);
		assertEquals("true ", ends.toString());
		assertNotNull(bar.findTarget(5, 5));
		bar.showChild(other); // the shown panel goes out as the other comes in
		// The outgoing panel stays as pending until its slide out ends, while the new one is
		// already the top child.
		assertSame(panel, bar.pending);
		assertSame(other, bar.getTopChild());
		now += 500;
		bar.onInput(null);
		assertNull(bar.pending);
		bar.resetToBase(); // hidden: the last panel slides out and nothing is left
		now += 500;
		bar.onInput(null);
		// Two shows and one hide: true, true, then false.
		assertEquals("true true false ", ends.toString());
		assertEquals(0, bar.children.size);
	}

	@Test
	public void repeatedTapsCountOnlyWhenQuickAndClose() {
		GestureTracker touch = new GestureTracker();
		// Trace: 1; 20 px and 300 ms later gives 2; 0 px and 50 ms gives 3; 900 ms restarts at 1;
		// 30 px away restarts at 1.
		int[][] taps = { { 10, 0 }, { 30, 300 }, { 30, 350 }, { 30, 900 }, { 60, 100 } }; // x, ms after the last
		StringBuilder counts = new StringBuilder();
		for (int[] tap : taps) {
			now += tap[1];
			// A press followed by a release; the count is read after the release.
			touch.onUpdate(0, true, 1f, tap[0], 10);
			touch.onUpdate(0, false, 0f, tap[0], 10);
			counts.append(touch.getTapCount(false));
		}
		assertEquals("12311", counts.toString()); // 25 px and 500 ms apart at most
		// A second release with no new press in between reads 0.
		touch.onUpdate(0, false, 0f, 60, 10);
		assertEquals(0, touch.getTapCount(false)); // reported once, on the release
		GestureTracker mouse = new GestureTracker();
		mouse.onButton(10, 10, 0, true); mouse.onButton(10, 10, 0, false);
		mouse.onButton(30, 10, 0, true); mouse.onButton(30, 10, 0, false); // a double click: within 12 px
		// These two clicks are 20 px apart, so the second starts a new count of 1.
		assertEquals(1, mouse.getTapCount(false));
	}
}
