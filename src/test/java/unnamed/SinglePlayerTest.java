package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Single player games from MainActivity's start (GameStart), on the map that ships with the game. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class SinglePlayerTest {

	/** The first widget whose caption starts with the text (a scenario button shows its player count after its name). */
	static Content shown(String start) {
		for (Content widget : GameStart.widgets()) {
			String caption = widget instanceof ButtonDragTracker ? ((ButtonDragTracker) widget).label.toString() : GameStart.caption(widget);
			if (caption != null && caption.startsWith(start)) return widget;
		}
		return null;
	}

	/** Picks a tab of a selector (its button's release over it), then renders frames. */
	static void pick(String label) {
		ButtonDragTracker tab = (ButtonDragTracker) shown(label);
		tab.owner.owner.select(tab.owner.indexOf(tab));
		tab.owner.owner.listener.onChange();
		GameStart.frames(30);
	}

	@Test
	public void newGameListsTheShippedMapAndItsSetupStartsTheGame() {
		GameStart.toMenu();
		GameStart.click("Single Player");
		GameStart.click("New Game");
		for (int i = 0; i < 20 && shown("Strait") == null; i++) GameStart.frames(50);
		assertNotNull("the shipped map's scenario is listed", shown("Strait"));
		pick("Skirmish");
		GameStart.click(GameStart.caption(shown("Strait")));
		GameStart.frames(50);
		GameStart.click("Create Game");
		for (int i = 0; i < 20 && !(ClientState.application.currentScreen() instanceof StatePlay); i++) GameStart.frames(50);
		StatePlay play = (StatePlay) ClientState.application.currentScreen();
		GameWorld world = ((SinglePlayerGame) play.game).holder.getState();
		assertEquals("Strait", world.name);
		assertEquals(2, world.getNationCount());
		assertSame(GamePhase.SETUP, ((SinglePlayerGame) play.game).getStatus());
		assertTrue(world.getCurrentEventOwner().isInit());
	}
}
