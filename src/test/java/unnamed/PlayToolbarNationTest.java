/*
 * Checks that the play toolbar enables Redo for a picked nation of a slow game only while the
 * session is not busy. The test builds a world holding one nation, a day-long turn and a LIVE
 * clock, wraps it in a StatePlay and hands that to the edit menu. It then paints the toolbar's bar
 * on a proxy surface, which runs its layout and updates the three buttons. Between paints it
 * changes the session state and the turn span, and each paint reflects the new values.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import org.junit.Test;

public class PlayToolbarNationTest {
	@Test
	public void theToolbarOffersRedoToAPickedNationOfASlowGameWhileItIsNotBusy() {
		// Widgets built below need a theme; a new one is created only when none is set yet.
		if (AppContext.theme == null) AppContext.theme = new DefaultTheme();
		AppContext.shareTheme();
		AppHelpers.app = new UiApplication(new SettingsListener() { public void paint(DrawSurface s) {} public void layout(TextLayout2 a) {} });
		GameSession game = new GameSession(null); // no active request: a game of no room (as single player)
		GameWorld world = new GameWorld(null);
		world.nations = new KeyedSortedCollection(4, 0.5f, (byte) 0);
		PlayerState nation = new PlayerState();
		// The nation's id and its entity reference are the same object, with id 3.
		nation.entityRef = nation.id = new UnsignedByte(3);
		world.nations.insert(nation);
		world.settings = new TutorialOptions();
		world.settings.timing = new TimingLimit();
		world.settings.timing.span = 24L * 3600000L; // a day per turn: a slow game
		// The clock stays in the LIVE phase for every paint below; only the session state and the
		// turn span change.
		world.clock = new TurnMarker(LifecyclePhase2.LIVE, null, 4L);
		game.baseState = world;
		game.pendingTarget = nation; // the nation picked
		StatePlay play = new StatePlay(game, null, null, null);
		EditMenuFactory menu = new EditMenuFactory(new EditContext(play));
		menu.game = play; // what BaseScreen2.init and createView hand the toolbar's layout
		menu.controller = new CrossfadeContainer(SlideTransition.create(500L, StatePlay.POPPER_LIMIT, 0));
		// Each button sits in a box 110 wide, and the asserts read the box's enabled state or
		// visibility after every paint.
		menu.redoAction = AppHelpers.createFixedWidthBox(110, new Button("Redo"));
		menu.disjoinAction = AppHelpers.createFixedWidthBox(110, new Button("Disjoin"));
		menu.viewAction = AppHelpers.createFixedWidthBox(110, new Button("View"));
		SizedElement frame = new SizedElement() { // the nine-patch frame, drawn on no device
			public int getWidth() { return 4; } public int getHeight() { return 4; } public void draw(Canvas3 c, int x, int y, int w, int h, long t) {} };
		// The bar wraps the menu in a styled panel with insets 14, 16, 18, 24 and a size of 250 by
		// 0, framed by the 4 by 4 element above.
		LayoutUpdater bar = new LayoutUpdater(menu, new ResourceHolder(new StyledPanel(Insets2.of(14, 16, 18, 24), BoxSize.of(250, 0), frame)), (byte) 2);
		menu.contentRoot = AppHelpers.createLeftTopBox(bar);
		menu.toolbar = new ComponentHandle(EmptyLayout.INSTANCE, menu.contentRoot);
		// Every call on the surface answers by return type: false, 0, 0L, 1.0, or null for
		// anything else. That lets painting run the layout without a device.
		DrawSurface surface = (DrawSurface) Proxy.newProxyInstance(DrawSurface.class.getClassLoader(), new Class<?>[] { DrawSurface.class },
				(p, m, a) -> m.getReturnType() == boolean.class ? (Object) false : m.getReturnType() == int.class ? (Object) 0
						: m.getReturnType() == long.class ? (Object) 0L : m.getReturnType() == double.class ? (Object) 1d : null);
		AppHelpers.app.insets = new Insets(0, 0, 0, 0);
		AppHelpers.app.screenSize = 800;
		// The first paint runs the layout, which leaves the picked nation as the editor's
		// selection.
		bar.paint(surface);
		assertSame(nation, menu.getEditor().getSelection());
		assertEquals(Enabled.ENABLED, menu.redoAction.enabledState);
		assertEquals(Visibility.INVISIBLE_GONE, menu.disjoinAction.getVisibility()); // no room: no remote LIVE
		assertEquals(Visibility.INVISIBLE_GONE, menu.viewAction.getVisibility()); // a nation is picked
		assertNull(menu.getEditor().getLinks());
		// In DELAY_SEND the session counts as busy, so the next paint disables Redo.
		game.state = GamePhase.DELAY_SEND; // the orders are on their way: busy
		bar.paint(surface);
		assertEquals(Enabled.DISABLED, menu.redoAction.enabledState);
		game.state = GamePhase.SAVER;
		// With the state back to SAVER, the span drops from 86,400,000 ms (24 × 3,600,000) to
		// 600,000 ms. Redo stays disabled, so the turn span decides it here as well as the state.
		world.settings.timing.span = 600000L; // ten minutes per turn: a live game
		bar.paint(surface);
		assertEquals(Enabled.DISABLED, menu.redoAction.enabledState);
	}
}
