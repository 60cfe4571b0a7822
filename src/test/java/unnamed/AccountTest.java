package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From MainActivity's start against the stand-in server, logged in: the account page of the profile and its edits. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AccountTest {
	StandInServer server;
	Listener user;

	@Before
	public void start() throws Exception {
		ScreenCommand.current = null; // a new process: the comm panel that an earlier test's activity shared goes
		server = StandInServer.start();
		server.trustIn();
		GameStart.toMenu();
		user = ((NetworkInitializer) ClientState.session.appContext).peerStore;
		server.create("bob", "Secret-3");
		login("Secret-3");
	}

	@After
	public void stop() {
		server.stop();
	}

	void login(String password) {
		LoginPanel2 panel = LoginTest.dialog();
		panel.usernameField.setText("bob");
		panel.passwordField.setText(password);
		GameStart.click("Login");
		LoginTest.until(() -> user.isLoggedIn() || LoginTest.shown("Wrong username or password.") != null);
	}

	/** Presses the first button (menu, then open panels) whose action this is. */
	static void press(java.util.function.Predicate<Callback5> action) {
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof Button && action.test(((Button) widget).action)) {
				((Button) widget).action.setState(true, false);
				((Button) widget).action.setState(false, false);
				GameStart.frames(30);
				return;
			}
		}
		throw new AssertionError("No such button.");
	}

	/** The account page: the menu's comm button, then the comm panel's settings tab. */
	static void profile() {
		press(action -> action instanceof Listener2 && ((Listener2) action).kind == 0);
		press(action -> action instanceof ConnectionTypeAction && ((ConnectionTypeAction) action).type == 1);
	}

	@Test
	public void theProfileShowsTheAccountAndItsPasswordIsChanged() {
		profile();
		assertNotNull(LoginTest.shown("bob"));
		press(action -> action instanceof CollectedDataTask && ((CollectedDataTask) action).kind == 1); // the password row's edit button
		java.util.List<TextBuffer> fields = new java.util.ArrayList<>();
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof TextBuffer) fields.add((TextBuffer) widget);
		}
		fields.get(fields.size() - 2).setText("Secret-4");
		fields.get(fields.size() - 1).setText("Secret-4");
		GameStart.click("Change");
		LoginTest.until(() -> LoginTest.shown("You have successfully changed your password.") != null);
		assertEquals("Secret-4", server.accounts.get("bob").password);
		GameStart.click("OK");
		GameStart.click("Login & Logout functionality."); // logs out
		login("Secret-4");
		assertTrue(user.isLoggedIn());
	}

	@Test
	public void erasingTheAccountLogsOutAndItsLoginIsRefused() {
		profile();
		GameStart.click("Manage...");
		GameStart.click("Erase...");
		GameStart.click("Erase");
		GameStart.click("Erase Forever");
		GameStart.click("Erase Forever");
		LoginTest.until(() -> !user.isLoggedIn());
		for (int i = 0; i < 3 && user.isLoggedIn(); i++) LoginTest.until(() -> !user.isLoggedIn()); // the erase shows after 10 s
		assertFalse(user.isLoggedIn());
		assertFalse(server.accounts.containsKey("bob"));
		login("Secret-3");
		assertFalse(user.isLoggedIn());
		assertNotNull(LoginTest.shown("Wrong username or password."));
	}

	/**
	 * An account that the server holds no password for (as one signed in through a platform) is shown so; the
	 * profile's editors open and save: the profile (its nickname) and the settings (the recovery email).
	 */
	@Test
	public void anAccountWithoutPasswordIsShownSoAndTheEditorsSave() {
		server.accounts.get("bob").password = null;
		profile();
		assertNotNull(LoginTest.shown("no password"));
		GameStart.click("Profile...");
		type("Bobby");
		GameStart.click("Update");
		LoginTest.until(() -> "Bobby".equals(server.accounts.get("bob").profile.nickname));
		assertEquals("Bobby", server.accounts.get("bob").profile.nickname);
		GameStart.click("Settings...");
		type("bob@example.org");
		GameStart.click("Update");
		LoginTest.until(() -> server.accounts.get("bob").setting.data.getEmail() != null);
		assertEquals("bob@example.org", server.accounts.get("bob").setting.data.getEmail().text);
		assertEquals("bob@example.org", user.members.data.getEmail().text);
	}

	static void type(String text) {
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof TextBuffer) ((TextBuffer) widget).setText(text);
		}
	}
}
