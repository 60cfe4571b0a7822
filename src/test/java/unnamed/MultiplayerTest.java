package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From MainActivity's start against the stand-in server: a multiplayer game created, joined by two accounts, started and played. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MultiplayerTest {
	StandInServer server;
	Listener user;

	@Before
	public void start() throws Exception {
		server = StandInServer.start();
		server.trustIn();
		GameStart.toMenu();
		user = ((NetworkInitializer) ClientState.session.appContext).peerStore;
	}

	@After
	public void stop() {
		server.stop();
	}

	void login(String name, String password) {
		if (!server.accounts.containsKey(name)) server.create(name, password);
		LoginPanel2 panel = LoginTest.dialog();
		panel.usernameField.setText(name);
		panel.passwordField.setText(password);
		GameStart.click("Login");
		LoginTest.until(() -> user.isLoggedIn());
	}

	/**
	 * Multiplayer's New Game on the shipped map: the stand-in holds the play and its match with the nations set up,
	 * and the creator's client loads the match's world from it and opens the game in its setup phase; a nation joined
	 * there is the player's in the stand-in's world.
	 */
	/** Multiplayer's New Game on the shipped map, created by the player logged in; the play screen it opens. */
	StatePlay create() {
		newGame();
		GameStart.click("Create Game");
		LoginTest.until(() -> ClientState.application.currentScreen() instanceof StatePlay);
		return (StatePlay) ClientState.application.currentScreen();
	}

	/** Multiplayer's New Game, with the shipped map picked: its options. */
	static void newGame() {
		GameStart.click("Multiplayer");
		GameStart.click("New Game");
		for (int i = 0; i < 20 && SinglePlayerTest.shown("Strait") == null; i++) GameStart.frames(50);
		GameStart.click(GameStart.caption(SinglePlayerTest.shown("Strait")));
		GameStart.frames(50);
	}

	/** The last button that shows this caption (a dialog's, over the screen's own). */
	static Button last(String caption) {
		Button found = null;
		for (Content widget : GameStart.widgets()) if (widget instanceof Button && caption.equals(GameStart.caption(widget))) found = (Button) widget;
		return found;
	}

	/** The nation picked in the play screen's lobby bar, joined there and the join confirmed; held by the stand-in. */
	void join(StatePlay screen, int nation) {
		int enrolled = server.playEnrols.size();
		screen.lobby.itemList.select(((GameWorld) ((GameSession) screen.game).baseState).nation(nation));
		GameStart.frames(20);
		GameStart.click("Join");
		SinglePlayerTest.press(last("Join"));
		LoginTest.until(() -> server.playEnrols.size() > enrolled);
	}

	/** The play screen's Leave Game, then a logout and a login as another account, which opens the game from Multiplayer's list. */
	GameSession reopenAs(String name, String password, String game) {
		GameStart.click("Leave Game...");
		GameStart.click("Login & Logout functionality.");
		login(name, password);
		GameStart.click("Multiplayer");
		for (int i = 0; i < 20 && GameStart.find(game) == null; i++) GameStart.frames(20);
		GameStart.click(game);
		LoginTest.until(() -> ClientState.application.currentScreen() instanceof StatePlay);
		return (GameSession) ((StatePlay) ClientState.application.currentScreen()).game;
	}

	/** End Turn and its dialog's End Turn while the turn is open (a turn whose time ran out the game sent itself): the stand-in holds it. */
	void endTurn(StandInServer.Play play, GameSession session) {
		if (session.currentPhase() == GamePhase.ENTRY) {
			GameStart.click("End Turn");
			SinglePlayerTest.press((Button) PlayAgainstAiTest.confirmButton());
		}
		LoginTest.until(() -> play.turns.containsKey(user.current()));
		assertTrue(play.turns.containsKey(user.current()));
	}

	/** The password page that the game's Join and a busy selection open: a typed password shows masked. */
	@Test
	public void thePasswordPageMasksTheTypedPassword() {
		PageLauncher.openPage(null);
		GameStart.frames(10);
		TextBuffer field = null;
		for (Content widget : GameStart.widgets()) if (widget instanceof TextBuffer && "Type password...".equals(((TextBuffer) widget).hint)) field = (TextBuffer) widget;
		field.setText("secret");
		GameStart.frames(5);
		assertFalse(field.getOwner().getDisplayText().toString().contains("secret"));
	}

	/**
	 * Two accounts in turn: the first creates a game on the shipped map (the stand-in holds the play and its match with
	 * the nations set up; the creator's client opens the match's world in its setup phase) and joins a nation in the
	 * play screen's lobby bar; the game shows in the second's Multiplayer list, which opens it and joins another; the
	 * creator starts it from the lobby bar, and both send a turn, which the stand-in holds (the server runs the turn).
	 * Logged out, New Game is refused first.
	 */
	@Test
	public void aGameIsCreatedJoinedByTwoStartedAndBothSendATurn() {
		GameStart.click("Multiplayer");
		GameStart.click("New Game");
		assertNotNull(LoginTest.shown("No logged in account found."));
		GameStart.click("OK");
		assertNotNull(GameStart.menu());
		GameStart.click("Home");
		login("ann", "pw-1");
		StatePlay screen = create();
		assertEquals(1, server.plays.size());
		StandInServer.Play play = server.plays.values().iterator().next();
		MapTexture ann = user.current();
		assertEquals(ann, play.record.color);
		assertTrue(play.world.clock.isInit());
		GameSession session = (GameSession) screen.game;
		assertEquals(play.game.key, session.gameContext.config.key);
		assertEquals(play.world.nationCount(), ((GameWorld) session.baseState).nationCount());
		assertEquals(GamePhase.SETUP, session.currentPhase());
		// the join is held by the stand-in, and the session waits for it to come back
		join(screen, 0);
		assertEquals(ann, play.world.nation(0).civKey);
		assertEquals(GamePhase.DELAY_JOIN, session.currentPhase());

		session = reopenAs("bob", "pw-2", play.record.label);
		assertEquals(play.game.key, session.gameContext.config.key);
		join((StatePlay) ClientState.application.currentScreen(), 1);
		assertEquals(user.current(), play.world.nation(1).civKey);

		reopenAs("ann", "pw-1", play.record.label);
		GameStart.click("Start");
		SinglePlayerTest.press(last("Start"));
		LoginTest.until(() -> !play.world.clock.isInit());
		assertFalse(play.world.clock.isInit());

		endTurn(play, reopenAs("ann", "pw-1", play.record.label));
		endTurn(play, reopenAs("bob", "pw-2", play.record.label));
		assertEquals(java.util.Set.of(ann, user.current()), play.turns.keySet());
	}
}
