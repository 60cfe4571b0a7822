package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A single player game against the AI from MainActivity's start, on the shipped map. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class PlayAgainstAiTest {

	/** The end-turn dialog's End Turn. */
	static Content confirmButton() {
		Content confirm = null;
		for (Content widget : GameStart.widgets()) if (widget instanceof HighlightButton && "End Turn".equals(GameStart.caption(widget))) confirm = widget;
		assertNotNull("the end-turn dialog asks", confirm);
		return confirm;
	}

	/** The play screen's End Turn, then the dialog's, until the next turn is the player's. */
	static void endTurn(SinglePlayerGame game) {
		GameStart.click("End Turn");
		SinglePlayerTest.press((Button) confirmButton());
		for (int i = 0; i < 100 && game.getStatus() != GamePhase.ENTRY; i++) GameStart.frames(10);
		assertSame(GamePhase.ENTRY, game.getStatus());
	}

	@Test
	public void theNewGamesPlayerJoinsANationEndsTurnsAndTheAiNationsAct() {
		SinglePlayerTest.setup();
		GameStart.click("Create Game");
		SinglePlayerGame game = SinglePlayerTest.play();
		StatePlay play = (StatePlay) ClientState.application.currentScreen();
		GameStart.frames(20);
		GameWorld start = game.holder.getState();
		PlayerState red = start.getNation(0);
		play.lobby.itemList.select(red);
		GameStart.frames(20);
		GameStart.click("Join");
		for (int i = 0; i < 100 && game.getStatus() != GamePhase.ENTRY; i++) GameStart.frames(10);
		assertSame(GamePhase.ENTRY, game.getStatus());
		assertEquals("Redland", game.getCurrentPlayer().template.name);

		endTurn(game);
		endTurn(game);
		GameWorld world = game.holder.getState();
		assertEquals(2, world.clock.turn);
		// The AI nations' armies marched out and took a province of another nation or the Strait.
		int taken = 0;
		for (int i = 0; i < world.regions.count(); i++) {
			Province province = world.regions.get(i);
			Province before = start.regions.get(i);
			if (province.owner != null && !province.owner.equals(before.owner)) {
				assertTrue(AiDifficulty.isKnownKey(province.owner.civKey));
				taken++;
			}
		}
		assertTrue("an AI nation took a province", taken > 0);
	}

	@Test
	public void theTutorialsOneTurnEndsTheGameAndGivesTheAward() {
		SinglePlayerTest.start();
		GameStart.click("Tutorial");
		GameStart.click("First Steps");
		SinglePlayerGame game = SinglePlayerTest.play();
		for (int i = 0; i < 100 && game.getStatus() != GamePhase.ENTRY; i++) GameStart.frames(10);
		StatisticsBase stats = (StatisticsBase) ClientState.session.executorProvider;
		ComparableValue award = ((LookupService) ClientState.session.ioProvider).completionAward;
		assertEquals(0L, stats.counters.getProgress(award));
		GameStart.click("End Turn");
		SinglePlayerTest.press((Button) confirmButton());
		for (int i = 0; i < 100 && !game.holder.getState().getCurrentEventOwner().isOver(); i++) GameStart.frames(10);
		assertTrue(GameSettings.getSession().allTutorialsDone());
		assertEquals(1L, stats.counters.getProgress(award));
	}
}
