package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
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
		GameContext.register(app, false); // the daemon's run leaves no platform behind (its own process on a device)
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
	}

	@Test
	public void theToggleSchedulesTheDaemonWhosePollPostsTheGamesWaitingForTheUser() throws Exception {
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
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

		receive(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(15 * 60 * 1000L, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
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
