package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

	/** New Game from the menu, Redland joined on the play screen's lobby bar. */
	static SinglePlayerGame joinRedland() {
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
		return game;
	}

	@Test
	public void theNewGamesPlayerJoinsANationEndsTurnsAndTheAiNationsAct() {
		SinglePlayerGame game = joinRedland();
		GameWorld start = game.holder.getState();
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

	/** The player's army, on the world the play screen shows. */
	static Effect armyOf(SinglePlayerGame game) {
		GameWorld world = (GameWorld) game.getWorld();
		Effect army = null;
		for (int i = 0; i < world.getPieceCount(); i++) if (world.getPiece(i).alive && world.getPiece(i).movable && world.getPiece(i).focusState.isOwnerUnit(game.getCurrentPlayer())) army = world.getPiece(i);
		assertNotNull(army);
		return army;
	}

	@Test
	public void thePlayerPicksItsArmyOnTheMapAndOrdersItToANeighbour() {
		SinglePlayerGame game = joinRedland();
		StatePlay play = (StatePlay) ClientState.application.currentScreen();
		Effect army = armyOf(game);
		Province from = army.owner.getTile();
		// A tap on the army's province picks the army; the provinces it can reach become the targets.
		DrawSink map = play.mapState.slotPair.second;
		map.drawImage(0, 0, from, true);
		assertSame(army, play.mapState.renderer.selectedEffect);
		Province to = null;
		for (int i = 0; i < play.mapState.renderer.targets.size; i++) if (!from.equals(play.mapState.renderer.targets.get(i))) to = (Province) play.mapState.renderer.targets.get(i);
		// A second tap (the play screen takes touch input) on a target shows the move panel for the route.
		map.drawImage(0, 0, to, true);
		GameStart.frames(20);
		// All of the army, then Move: the order is recorded and applied to the turn's world.
		SinglePlayerTest.press(play.movePanel.panelD);
		SinglePlayerTest.press(play.movePanel.dataSource);
		assertEquals(1, game.getRecorder().getActionList().stack.size);
		assertEquals(to.name, armyOf(game).owner.getTile().name);
	}

	@Test
	public void theTutorialsOneTurnEndsTheGameAndItsAwardPopsUpOnTheHomePage() {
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
		// Back on the Home page the award pops up: the settings screen's award box slides in and names it.
		GameStart.click("Leave Game...");
		SettingsScreen home = (SettingsScreen) ClientState.session.getNetworkState().content;
		assertFalse(home.indicator.collapsed);
		assertEquals("Tutorial Completed", GameStart.caption(((AchievementPopup) ((ScopedView) home.indicator.content).content).titleLabel));
	}
}
