package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** From MainActivity's start against the stand-in server: the hub's Notifications toggle, the alarm and the daemon's poll. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class BackgroundDaemonTest {
	StandInServer server;
	Listener user;
	PlatformBase app;
	Context context = RuntimeEnvironment.getApplication();
	AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	@Before
	public void start() throws Exception {
		server = StandInServer.start();
		server.trustIn();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS"); // the player allows notifications (API 33+ asks)
		GameStart.toMenu();
		app = GameContext.getPlatform();
		user = ((NetworkInitializer) ClientState.session.appContext).peerStore;
		RegisterAction guest = new RegisterAction(LoginTest.dialog(), (byte) 1);
		guest.setState(true, false);
		guest.setState(false, false);
		LoginTest.until(() -> user.isLoggedIn());
	}

	@After
	public void stop() {
		server.stop();
	}

	/** The hub's Notifications toggle, opened from the toolbar's Multiplayer Hub as a mouse click opens it. */
	static PressableButton toggle() {
		Content hub = GameStart.find("Multiplayer Hub");
		while (!(hub instanceof Button)) hub = hub.getChild(0);
		((Button) hub).action.setState(true, true);
		((Button) hub).action.setState(false, true);
		GameStart.frames(30);
		assertNotNull(GameStart.find("Notifications ON/OFF"));
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof MultiplayerSetupScreen && ((MultiplayerSetupScreen) widget).mode == 16) {
				return ((StatusPanel3) ((MultiplayerSetupScreen) widget).screen).model;
			}
		}
		throw new AssertionError("No Notifications toggle.");
	}

	static void tap(PressableButton toggle) {
		toggle.toggled = !toggle.toggled;
		toggle.listener.activate();
		LoginTest.until(() -> !"starting...".equals(LoginTest.shown("starting...")) && !"stopping...".equals(LoginTest.shown("stopping...")));
	}

	/** Delivers the intent to the daemon's receiver as the system does, and waits for the daemon's run. */
	void receive(Intent intent) throws InterruptedException {
		new MainActivityDaemon().onReceive(context, intent);
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof DaemonTask) thread.join();
		}
		GameContext.register(app, false); // the daemon's run leaves no platform behind: on a device it has its own process
	}

	@Test
	public void theHubsToggleSchedulesTheDaemonWhichPollsForTheUsersGamesAndPostsNoneWhenNoneWaits() throws Exception {
		PressableButton toggle = toggle();
		tap(toggle);
		assertTrue(toggle.toggled);
		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(15 * 60 * 1000L, alarm.getIntervalMs());
		tap(toggle);
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
		tap(toggle);
		alarm = shadowOf(alarms).getNextScheduledAlarm();

		LayoutBase.saveVisibility(context, false); // the app in the background, as its onPause records
		Intent wakeUp = shadowOf(alarm.operation).getSavedIntent();
		receive(wakeUp);
		// its first run records its version for the app's boot; nothing waits for the user, so nothing is posted
		assertEquals(app.buildInfo.buildNumber.toDotString(), ((ResolvedFile) UiFactory.folder("init").child("daemon.version")).handle.readString());
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

		alarms.cancel(alarm.operation); // a restart of the device drops the alarms; its broadcast sets the daemon's again
		receive(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(15 * 60 * 1000L, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
	}

	/** A game in the stand-in's room whose turn waits for the user: its play runs, the user is enrolled in it and in its game, in an open session. */
	void aGameWaitsForTheUser() {
		ProgressTracker2 play = new ProgressTracker2(new PlayKey(StandInServer.newId()));
		play.currentStep = new TurnMarker(LifecyclePhase2.LIVE, DateTime.now(), 1L);
		play.config = JoiningTurnRule.create(0L, 2L, null);
		play.clock = new CompetitionRequest();
		play.clock.settings = new TimingLimit();
		play.clock.settings.type = TimingMode.TB_CONCURRENT;
		play.clock.settings.span = 24 * 60 * 60 * 1000L;
		play.clock.settings.dailyLimit = DaySchedule.create();
		server.plays.put(play.key, new StandInServer.Play(play));
		server.playEnrols.add(new ItemRecord(new CachedDataSource(play.key, user.current())));
		IdentifiedEntry game = new IdentifiedEntry(new GameLink(StandInServer.newId()));
		game.kindCode = play.key;
		game.state = new TurnMarker(LifecyclePhase2.LIVE, DateTime.now(), 1L);
		server.games.put(game.key, game);
		StreamSession session = new StreamSession(new ComparableValue4(new SortablePair(game.key, user.current())));
		session.active = true;
		server.gameEnrols.add(session);
	}

	@Test
	public void aGameWaitingForTheUsersTurnIsPostedWhileTheAppIsAway() throws Exception {
		tap(toggle());
		aGameWaitsForTheUser();
		Intent wakeUp = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
		receive(wakeUp);
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty()); // the app is in front: the player sees the game
		LayoutBase.saveVisibility(context, false);
		receive(wakeUp);
		android.app.Notification posted = shadowOf(notifications).getNotification(1);
		assertEquals(app.appConfig.title, shadowOf(posted).getContentTitle());
		assertEquals("Game Ready: 1/1", shadowOf(posted).getContentText());
	}

	@Test
	public void whereNoDaemonCanBeScheduledTurningItOnFailsAndTheToggleGoesBackOff() {
		PressableButton toggle = toggle();
		app.storage.intervalMs = -1L; // as the scheduler marks a daemon that it can't find
		tap(toggle);
		assertFalse(toggle.toggled);
		assertNotNull(LoginTest.shown("Daemon not supported."));
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}
}
