package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From MainActivity's start against the stand-in server: a multiplayer game created and opened. */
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
		server.create(name, password);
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
	@Test
	public void aGameIsCreatedOpenedAndJoined() {
		login("ann", "pw-1");
		GameStart.click("Multiplayer");
		GameStart.click("New Game");
		for (int i = 0; i < 20 && SinglePlayerTest.shown("Strait") == null; i++) GameStart.frames(50);
		GameStart.click(GameStart.caption(SinglePlayerTest.shown("Strait")));
		GameStart.frames(50);
		GameStart.click("Create Game");
		LoginTest.until(() -> ClientState.application.currentScreen() instanceof StatePlay);

		assertEquals(1, server.plays.size());
		StandInServer.Play play = server.plays.values().iterator().next();
		assertEquals(user.current(), play.record.color);
		assertTrue(play.world.clock.isInit());
		GameSession session = (GameSession) ((StatePlay) ClientState.application.currentScreen()).game;
		assertEquals(play.game.key, session.gameContext.config.key);
		assertEquals(play.world.nationCount(), ((GameWorld) session.baseState).nationCount());
		assertEquals(GamePhase.SETUP, session.currentPhase());

		// the join of a nation (the play screen's lobby bar, which would call it, is not built): confirmed, it is held by
		// the stand-in, and the session waits for the join to come back
		PlayerState nation = ((GameWorld) session.baseState).nation(0);
		session.joinGame(nation, true, null);
		GameStart.click("Join");
		LoginTest.until(() -> !server.playEnrols.isEmpty());
		assertEquals(user.current(), play.world.findNationById(nation.entityRef).civKey);
		assertEquals(GamePhase.DELAY_JOIN, session.currentPhase());
	}
}
