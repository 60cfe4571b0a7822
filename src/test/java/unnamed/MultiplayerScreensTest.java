package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From MainActivity's start against the stand-in server, logged in: the toolbar's Official Events opens the events
 * window over the pool's schedule; the comm panel's Stream & Watch tab shows its Watch page, whose Watch opens the
 * games viewer; a tournament joined and started opens the tournament popup; an admin's pool setup opens the schedule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MultiplayerScreensTest {
	StandInServer server;

	@Before
	public void start() throws Exception {
		server = StandInServer.start();
		server.trustIn();
		server.create("ann", "secret");
		ScreenCommand.current = null; // as in a new process: no comm panel of an earlier test's start
		GameStart.toMenu();
		AdminToolsTest.login("ann", "secret");
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void officialEventsOpenWithThePoolsSchedule() {
		RankingsAndStatsTest.tap(7, "Official Events");
		OptionPanel window = (OptionPanel) UiFactory.app.children.get(UiFactory.app.children.size - 1);
		assertEquals("Official Events", String.valueOf(window.title));
		// the list follows the pool's schedule, which is asked and answered (the stand-in holds no events)
		AnalysisController schedule = ((AppModel) App.session.appContext).logger.helper;
		LoginTest.until(() -> schedule.lastRefreshTime != Long.MIN_VALUE);
		assertFalse(schedule.refreshPending);
		assertEquals(0, schedule.cacheB.entries.size);
	}

	/**
	 * A started public game (unrated: the code refuses a rated one with fog on) watched by a player who has not joined
	 * it: from the comm panel's Stream & Watch tab (its Watch page's Watch opens the games viewer on the public games,
	 * whose row opens the game) and from a game link (as a chat line shares it, ChatActionHandler); the game's world and
	 * its turn show, and the watcher holds no nation.
	 */
	@Test
	public void aStartedPublicGameIsWatchedFromStreamAndWatchAndFromAGameLink() {
		MultiplayerTest creator = new MultiplayerTest();
		creator.server = server;
		creator.user = ((NetworkInitializer) ClientState.session.appContext).peerStore;
		MultiplayerTest.newGame();
		after("Name", TextBuffer.class).setText("Ann Open Match");
		toggle("Publicly Viewable", true);
		toggle("Rated", false);
		GameStart.click("Create Game");
		LoginTest.until(() -> ClientState.application.currentScreen() instanceof StatePlay);
		creator.join((StatePlay) ClientState.application.currentScreen(), 1); // Blueland
		StandInServer.Play play = server.plays.values().iterator().next();
		creator.reopenAs("ann", "secret", "Ann Open Match");
		GameStart.click("Start");
		SinglePlayerTest.press(MultiplayerTest.last("Start"));
		LoginTest.until(() -> !play.world.clock.isInit());
		GameStart.click("Leave Game...");
		GameStart.click("Login & Logout functionality.");
		server.create("carl", "secret");
		AdminToolsTest.login("carl", "secret");

		CommunityTest.comm();
		CommunityTest.commTab(4); // Stream & Watch: the account has no crew
		assertNotNull(GameStart.find("Public Games:"));
		CommunityTest.press(GameStart.find("Watch"));
		LoginTest.until(() -> GameStart.find("Ann Open Match") != null);
		assertEquals(GroupAccess.VIEWABLE, ((GameListScreen) CommunityTest.last(ConfigPanel2.class).content).filter);
		GameStart.click("Ann Open Match");
		watching(play, creator.user);

		GameStart.click("Leave Game...");
		NavigationController.get().openLink(GameLink.toUrl(server.room().key, play.record.key, (GameLink) play.game.key));
		watching(play, creator.user);
	}

	/** The play screen that opens on the game: its world as the stand-in holds it (started, at its turn), no nation the watcher's. */
	static void watching(StandInServer.Play play, Listener user) {
		LoginTest.until(() -> ClientState.application.currentScreen() instanceof StatePlay && ((GameSession) ((StatePlay) ClientState.application.currentScreen()).game).world != null);
		GameSession session = (GameSession) ((StatePlay) ClientState.application.currentScreen()).game;
		assertEquals(play.game.key, session.gameContext.config.key);
		assertFalse(session.world.clock.isInit());
		assertEquals(play.world.clock.turn, session.world.clock.turn);
		for (int i = 0; i < play.world.nationCount(); i++) assertNotEquals(user.current(), play.world.nation(i).civKey);
	}

	/** Sets the toggle that follows the caption (a New Game option) as a tap does. */
	static void toggle(String caption, boolean on) {
		PressableButton toggle = after(caption, PressableButton.class);
		toggle.toggled = on;
		if (toggle.listener != null) toggle.listener.activate();
	}

	/**
	 * Multiplayer's New Game as a tournament (its Game Type, start date and players), joined and started early from its
	 * page; once the chat bar's poll of the player's games (every 30 s) lists it running, the tournament button opens the
	 * tournament popup.
	 */
	@Test
	public void aTournamentJoinedAndStartedOpensTheTournamentPopup() {
		MultiplayerTest.newGame();
		SelectBox type = after("Game Type", SelectBox.class), players = after("Max. Players", SelectBox.class);
		type.select(type.labels.indexOf(GameConfig2.TYPE.toString(), false));
		players.select(players.labels.indexOf("6 Players", false));
		after("Start Date", TextBuffer.class).setText(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(System.currentTimeMillis() + 86400000L)));
		GameStart.click("Create Game");
		LoginTest.until(() -> GameStart.find("Start Early: ") != null);
		StandInServer.Play tournament = server.plays.values().iterator().next();
		assertEquals(GameConfig2.TYPE, tournament.record.config.getType());
		GameStart.click("Join");
		SinglePlayerTest.press(MultiplayerTest.last("Join"));
		LoginTest.until(() -> !server.playEnrols.isEmpty());
		GameStart.click("Start");
		SinglePlayerTest.press(MultiplayerTest.last("Start"));
		LoginTest.until(() -> tournament.record.currentStep.type == LifecyclePhase2.LIVE);

		android.os.SystemClock.sleep(30000);
		LairGameLinks games = ((NetworkInitializer) ClientState.session.appContext).queue;
		LoginTest.until(() -> games.findByRole(ColorRole.FG).getInfo().owner != null);
		Content button = null;
		for (Content widget : GameStart.widgets()) if (String.valueOf(GameStart.caption(widget)).startsWith("You are participating")) button = widget;
		while (!(button instanceof Button)) button = button.getChild(0);
		SinglePlayerTest.press((Button) button);
		assertNotNull(LoginTest.shown("tournament. Make sure to go to the round when it is ready!"));
		assertNotNull(GameStart.find("Go to Game"));
	}

	/**
	 * An admin's Controller, its Events... (the pool setup) and that one's Events... open the Schedule window, which
	 * shows the pool's event list once the pool's lists are loaded (empty: no request that the code shows makes one).
	 */
	@Test
	public void anAdminOpensTheScheduleFromThePoolSetup() {
		GameStart.click("Login & Logout functionality.");
		server.create("boss", "secret").record.state = AccountMode.ENABLED_ROOT;
		AdminToolsTest.login("boss", "secret");
		CommunityTest.comm();
		GameStart.click("Administration & Moderation");
		GameStart.click("Controller");
		GameStart.click("Events...");
		SinglePlayerTest.press(MultiplayerTest.last("Events...")); // the pool setup's
		OptionPanel window = (OptionPanel) UiFactory.app.children.get(UiFactory.app.children.size - 1);
		assertEquals("Schedule", window.title);
		LoginTest.until(() -> scheduleIn(window.content) != null);
		assertEquals(0, ((ScheduleAdapter) scheduleIn(window.content).delegate).root.getChildCount());
	}

	/** The schedule's event list that the tree shows, or null while it loads. */
	static ScopedView scheduleIn(Content widget) {
		if (widget instanceof ScopedView && ((ScopedView) widget).delegate instanceof ScheduleAdapter) return (ScopedView) widget;
		for (int i = 0; i < widget.getChildCount(); i++) {
			ScopedView found = scheduleIn(widget.getChild(i));
			if (found != null) return found;
		}
		return null;
	}

	/** The first widget of the type that the tree shows after the caption. */
	static <T> T after(String caption, Class<T> type) {
		boolean seen = false;
		for (Content widget : GameStart.widgets()) {
			seen |= caption.equals(GameStart.caption(widget));
			if (seen && type.isInstance(widget)) return type.cast(widget);
		}
		return null;
	}
}
