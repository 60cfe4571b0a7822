package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From MainActivity's start against the stand-in server, logged in: the Multiplayer Hub's rankings, victories and
 * player stats list what the stand-in holds; Single Player's page shows Recent Games, Achievements and the Stats link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class RankingsAndStatsTest {
	StandInServer server;
	StandInServer.Account ann;

	@Before
	public void start() throws Exception {
		server = StandInServer.start();
		server.trustIn();
		ann = server.create("ann", "secret");
		GameStart.toMenu();
		Listener user = ((NetworkInitializer) ClientState.session.appContext).peerStore;
		LoginPanel2 panel = LoginTest.dialog();
		panel.usernameField.setText("ann");
		panel.passwordField.setText("secret");
		GameStart.click("Login");
		LoginTest.until(user::isLoggedIn);
	}

	@After
	public void stop() {
		server.stop();
	}

	/** A tap on the button whose QuitAction opens this screen (a touch, unlike GameStart.click, confirms the release). */
	static void tap(int kind, String shows) {
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof Button && ((Button) widget).action instanceof QuitAction && ((QuitAction) ((Button) widget).action).kind == kind) {
				((Button) widget).action.setState(true, true);
				((Button) widget).action.setState(false, true);
				LoginTest.until(() -> LoginTest.shown(shows) != null);
				return;
			}
		}
		throw new AssertionError("No button of QuitAction " + kind);
	}

	@Test
	public void theHubListsTheVictoriesRanksAndServerStatistics() {
		server.victory("Twin Isles", ChallengeCategory.MAJOR, ann);
		tap(4, "Current Rankings"); // the Multiplayer Hub
		tap(13, "Twin Isles");
		assertEquals("ann", LoginTest.shown("ann"));
		tap(12, "1.");
		assertEquals("1.", LoginTest.shown("1."));
		tap(14, "accounts have been registered");
		assertTrue(LoginTest.shown("accounts have been registered").contains("A total of 1 accounts"));
	}

	@Test
	public void singlePlayerShowsRecentGamesAchievementsAndTheStatistics() {
		GameStart.click("Single Player");
		assertNotNull(GameStart.find("Recent Games"));
		assertNotNull(GameStart.find("Achievements"));
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof ExpandableText && "Stats".equals(String.valueOf(((ExpandableText) widget).text))) {
				((ExpandableText) widget).listener.onMessage(((ExpandableText) widget).key);
			}
		}
		GameStart.frames(10);
		assertEquals("Playing Time: ", LoginTest.shown("Playing Time"));
	}
}
