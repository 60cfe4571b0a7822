package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

	/** The end-turn dialog's End Turn, if the dialog asks. */
	static Content shownConfirmButton() {
		Content confirm = null;
		for (Content widget : GameStart.widgets()) if (widget instanceof HighlightButton && "End Turn".equals(GameStart.caption(widget))) confirm = widget;
		return confirm;
	}

	static Content confirmButton() {
		Content confirm = shownConfirmButton();
		assertNotNull("the end-turn dialog asks", confirm);
		return confirm;
	}

	/** The play screen's End Turn, then the dialog's (it asks when the player gave no order), until the next turn is the player's. */
	static void endTurn(SinglePlayerGame game) {
		GameStart.click("End Turn");
		if (shownConfirmButton() != null) SinglePlayerTest.press((Button) shownConfirmButton());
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

	/** A tap on the army's province picks the army; a tap on a province it can reach shows the move panel; all of it, then Move. */
	static void orderMove(SinglePlayerGame game, Province to) {
		StatePlay play = (StatePlay) ClientState.application.currentScreen();
		DrawSink map = play.mapState.slotPair.second;
		map.drawImage(0, 0, armyOf(game).owner.getTile(), true);
		assertSame(armyOf(game), play.mapState.renderer.selectedEffect);
		assertTrue(play.mapState.renderer.targets.contains(to));
		// A second tap (the play screen takes touch input) on the target shows the move panel for the route.
		map.drawImage(0, 0, to, true);
		GameStart.frames(20);
		SinglePlayerTest.press(play.movePanel.panelD);
		SinglePlayerTest.press(play.movePanel.dataSource);
	}

	@Test
	public void thePlayerPicksItsArmyOnTheMapAndOrdersItToANeighbour() {
		SinglePlayerGame game = joinRedland();
		StatePlay play = (StatePlay) ClientState.application.currentScreen();
		Effect army = armyOf(game);
		Province from = army.owner.getTile();
		DrawSink map = play.mapState.slotPair.second;
		map.drawImage(0, 0, from, true);
		assertSame(army, play.mapState.renderer.selectedEffect);
		Province to = null, far = null;
		GameWorld shown = (GameWorld) game.getWorld();
		for (int i = 0; i < shown.regions.count(); i++) {
			Province province = shown.regions.get(i);
			if (!play.mapState.renderer.targets.contains(province)) far = province;
			else if (!from.equals(province)) to = province;
		}
		// A province beyond the army's move is no target: a tap there drops the army, and no order is given.
		map.drawImage(0, 0, far, true);
		assertNull(play.mapState.renderer.selectedEffect);
		orderMove(game, to);
		assertEquals(1, moves(game));
		assertEquals(to.name, armyOf(game).owner.getTile().name);
		// After End Turn the world the play screen shows holds the turn's outcome: the army stands where it was sent
		// and the AI nations' orders of the same turn were carried out (their builds spent their gold).
		endTurn(game);
		GameWorld world = (GameWorld) game.getWorld();
		assertEquals(2, world.clock.turn);
		assertEquals(to.name, armyOf(game).owner.getTile().name);
		assertEquals(300, world.getNation(0).getGold(world.money()));
		assertEquals(0, world.getNation(1).getGold(world.money()));
		// The next turn's order is given from there: the army goes back.
		orderMove(game, world.regions.findProvince(from.id));
		endTurn(game);
		Province at = armyOf(game).owner.getTile();
		assertEquals(from.name, at.name);
		// A second tap on the picked army's province shows the army's details.
		map.drawImage(0, 0, at, true);
		map.drawImage(0, 0, at, true);
		GameStart.frames(20);
		assertSame(armyOf(game), play.provinceDetail.selected);
		assertNotNull(GameStart.find("Troops in Province"));
	}

	/**
	 * A tap on a province of the player's own with no army to pick opens its piece menu; Create... opens the build
	 * dialog on the kind the province takes, and >>> three times asks for up to 3000 troops (as many as the gold buys).
	 */
	static RelationPanel orderBuild(StatePlay play, Province at) {
		play.mapState.slotPair.second.drawImage(0, 0, at, true);
		GameStart.click("Create...");
		PageNavigatorPanel steps = ((BoxLayoutView) play.relationPanel.valueControl).content;
		for (int tap = 0; tap < 3; tap++) {
			for (int i = 0; i < steps.getChildCount(); i++) if (steps.getChild(i) instanceof RollController && ">>>".equals(((RollController) steps.getChild(i)).label)) ((RollController) steps.getChild(i)).playRollSound();
		}
		assertEquals("Army", play.relationPanel.currentValue.toString());
		return play.relationPanel;
	}

	@Test
	public void thePlayerBuildsTroopsWithItsGoldAndCanBuyNoMore() {
		SinglePlayerGame game = joinRedland();
		StatePlay play = (StatePlay) ClientState.application.currentScreen();
		Province home = armyOf(game).owner.getTile(), west = null, strait = null;
		GameWorld shown = (GameWorld) game.getWorld();
		for (int i = 0; i < shown.regions.count(); i++) {
			Province province = shown.regions.get(i);
			if (province.owner == null) strait = province;
			else if (province.owner.equals(home.owner) && !province.equals(home)) west = province;
		}
		// The army marches to the other province; a tap on the Strait drops it, and the province, whose army has moved, gets its menu.
		orderMove(game, west);
		play.mapState.slotPair.second.drawImage(0, 0, strait, true);
		RelationPanel build = orderBuild(play, west);
		// 300 gold buy 3000 troops: the map's Army costs 100 gold a thousand.
		assertEquals(3000, build.valueControl.getValue());
		SinglePlayerTest.press(build.highlightButton);
		// With no gold left the home province's build asks for no troops, and Create is disabled.
		build = orderBuild(play, home);
		assertEquals(0, build.valueControl.getValue());
		assertSame(Enabled.DISABLED, build.highlightButton.getEnabledState());
		endTurn(game);
		GameWorld world = (GameWorld) game.getWorld();
		assertEquals(0, world.getNation(0).getGold(world.money()));
		assertEquals(west.name, armyOf(game).owner.getTile().name);
		assertEquals(3003, armyOf(game).border.level);
	}

	/** The moves the player ordered this turn. */
	static int moves(SinglePlayerGame game) {
		int moves = 0;
		for (int i = 0; i < game.getRecorder().getActionList().stack.size; i++) if (game.getRecorder().getActionList().peekAt(i) instanceof MoveAction) moves++;
		return moves;
	}

	@Test
	public void theTutorialsOneTurnEndsTheGameAndItsAwardPopsUpOnTheHomePage() {
		// a fresh start offers the tutorial on Home, and the offer's First Steps starts it
		GameStart.toMenu();
		for (int i = 0; i < 100 && DisposableCache.get(SessionResources.TYPE) == null; i++) GameStart.frames(10);
		assertNotNull("Home offers the tutorial", GameStart.find("Already familiar with gameplay?"));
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
		assertNull("a finished tutorial is offered no more", GameStart.find("Ignore Tutorial"));
	}
}
