package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * From MainActivity's start against the stand-in server over HTTPS (Android's default): an admin (a root account) gets
 * the Server Dashboard and the comm panel's moderation tools; an admin's and a moderator's (a member of the moderators'
 * crew) player menus offer Admin, where the user editor bans a player; the IP & ID ban list opens its ban editor; a
 * player gets none of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AdminToolsTest {
	StandInServer server;
	StandInServer.Account boss, ann;

	@Before
	public void start() throws Exception {
		server = StandInServer.start();
		server.trustIn();
		boss = server.create("boss", "Secret-Pass-123!");
		boss.record.state = AccountMode.ENABLED_ROOT;
		ann = server.create("ann", "Secret-Pass-456!");
		ScreenCommand.current = null; // as in a new process: no comm panel of an earlier test's start, with its session
		GameStart.toMenu();
	}

	@After
	public void stop() {
		server.stop();
	}

	static void login(String name, String password) {
		login(LoginTest.dialog(), name, password);
	}

	static void login(LoginPanel2 panel, String name, String password) {
		Listener user = ((NetworkInitializer) ClientState.session.appContext).peerStore;
		panel.usernameField.setText(name);
		panel.passwordField.setText(password);
		GameStart.click("Login");
		LoginTest.until(user::isLoggedIn);
		assertTrue(user.secure);
	}

	/** Opens the player's menu as a tap on the player's link (a chat or mail line) does. */
	static void openMenu(StandInServer.Account player) {
		NavigationController.get().openLink(player.record.key.toUriString());
		LoginTest.until(() -> GameStart.find("Report \u21af") != null);
	}

	/**
	 * Logged in with Auto-Login, the next start's menu offers the Server Dashboard; the comm panel's Administration &
	 * Moderation tab opens the Admin Controller, whose Investigate opens the cheat analysis.
	 */
	@Test
	public void anAdminGetsTheServerDashboardAndTheModerationTools() {
		LoginPanel2 panel = LoginTest.dialog();
		panel.autoLoginCheckbox.toggled = true;
		panel.autoLoginCheckbox.listener.activate();
		login(panel, "boss", "Secret-Pass-123!");
		GameStart.toMenu();
		Listener next = ((NetworkInitializer) ClientState.session.appContext).peerStore;
		LoginTest.until(next::isLoggedIn);

		GameStart.click("Server Dashboard");
		assertNotNull(LoginTest.shown("Primary Servers"));
		// a row per server (the link scan's, whose API server is assumed apart, and the listed services'), not "loading..."
		LoginTest.until(() -> LoginTest.shown("bond, cash") != null);
		assertEquals("link", LoginTest.shown("link"));
		assertNull(LoginTest.shown("loading"));
		// each row's status pings its servers every 5 s of the wall clock: no code shows the ping's request, so each
		// fails, the scan after it too, and the row shows how long its server has been down
		ShadowLog.clear();
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end;) GameStart.frames(1);
		long pings = ShadowLog.getLogs().stream().filter(log -> log.msg.contains("Error pinging server.")).count();
		assertTrue(String.valueOf(pings), pings >= 2 * 5 && pings <= 2 * 7);
		assertNotNull(LoginTest.shown("down: 0:"));
		// the [Log] menu's Latest Logs: its request is not shown either, so its error shows
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof ExpandableText && "[Log]".equals(String.valueOf(((ExpandableText) widget).text))) {
				((ExpandableText) widget).listener.onMessage(null);
				break;
			}
		}
		CompositeWidget window = (CompositeWidget) UiFactory.app.children.get(UiFactory.app.children.size - 1); // the dashboard's
		MenuModel logs = ((BaseScreen) window.children.get(window.children.size - 1)).activeChild;
		assertEquals("Latest Logs", ((ActionItem) logs.items.get(0)).text.toString());
		assertEquals("Logs: last 3 Days", ((ActionItem) logs.items.get(2)).text.toString());
		((ActionItem) logs.items.get(0)).performAction();
		LoginTest.until(() -> LoginTest.shown("Not implemented.") != null);
		assertNotNull(LoginTest.shown("Not implemented."));
		GameStart.click("OK");
		CommunityTest.comm();
		GameStart.click("Administration & Moderation");
		GameStart.click("Controller");
		GameStart.click("Investigate...");
		assertNotNull(LoginTest.shown("status & verification"));
	}

	@Test
	public void anAdminBansAPlayerThroughTheUserEditor() {
		login("boss", "Secret-Pass-123!");
		openMenu(ann);
		GameStart.click("Admin \u21af");
		LoginTest.until(() -> LoginTest.shown("Update") != null);
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof SelectBox && ((SelectBox) widget).labels.contains(AccountMode.MINIMAL.toString())) {
				((SelectBox) widget).select(AccountMode.MINIMAL.ordinal());
			}
		}
		GameStart.click("Update");
		LoginTest.until(() -> ann.record.state == AccountMode.MINIMAL);
		assertEquals(AccountMode.MINIMAL, ann.record.state);
	}

	/**
	 * The Admin Controller's IPs & IDs list opens (empty: the stand-in's blocker sheet holds no ban), and its Add opens
	 * the IP & ID ban editor on a new ban: nothing to apply yet, nothing to delete.
	 */
	@Test
	public void anAdminOpensTheBanListAndAddsABanInItsEditor() {
		login("boss", "Secret-Pass-123!");
		CommunityTest.comm();
		GameStart.click("Administration & Moderation");
		GameStart.click("Controller");
		GameStart.click("IPs & IDs...");
		LoginTest.until(() -> LoginTest.shown("Add IP & ID Ban") != null);
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof ConfigPanel2 && ((ConfigPanel2) widget).payload instanceof ModeratorTask
					&& ((ModeratorTask) ((ConfigPanel2) widget).payload).owner instanceof BanListScreen) { // the list's MAKE button
				Button add = ((RotatingButtonScreen) ((ConfigPanel2) widget).owner).button;
				add.action.setState(true, false);
				add.action.setState(false, false);
			}
		}
		GameStart.frames(30);
		Dialog editor = (Dialog) UiFactory.app.children.get(UiFactory.app.children.size - 1);
		assertEquals("IP & ID Ban Editor", editor.title);
		assertEquals(Enabled.DISABLED, ((Button) editor.children.get(0)).enabledState); // Apply
		assertEquals(Enabled.DISABLED, ((Button) editor.children.get(1)).enabledState); // Delete
	}

	@Test
	public void aPlayerGetsNoAdminEntryAModeratorDoes() {
		StandInServer.Account mod = server.create("mod", "Secret-Pass-789!");
		server.join(mod, AccessRules.CREW_WARNING);
		login("ann", "Secret-Pass-456!");
		GameStart.toMenu(); // a player's next start offers no Server Dashboard
		assertNull(GameStart.find("Server Dashboard"));
		ScreenCommand.current = null;
		login("ann", "Secret-Pass-456!");
		CommunityTest.comm();
		CounterTickAction moderation = ((CommPanel) ScreenCommand.current.delegate).rootTab; // Administration & Moderation
		LoginTest.until(() -> moderation.getVisibility() != Visibility.VISIBLE);
		assertEquals(Visibility.INVISIBLE_GONE, moderation.getVisibility());
		openMenu(mod);
		assertNull(GameStart.find("Admin \u21af"));

		GameStart.click("Login & Logout functionality."); // logs out
		login("mod", "Secret-Pass-789!");
		NavigationController.get().openLink(ann.record.key.toUriString());
		LoginTest.until(() -> GameStart.find("Admin \u21af") != null);
		assertNotNull(GameStart.find("Admin \u21af"));
	}
}
