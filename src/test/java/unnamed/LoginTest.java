package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From MainActivity's start against the stand-in server: the menu's online count, a guest account, a registered
 * account, the login dialog, the auto-login at the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LoginTest {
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

	/** Renders frames until the condition holds (up to ~5 s). */
	static void until(java.util.function.BooleanSupplier condition) {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) GameStart.frames(1);
	}

	/** The login dialog that the menu's Login dial opened. */
	static LoginPanel2 dialog() {
		GameStart.click("Login & Logout functionality.");
		for (int i = 0; i < UiFactory.app.children.size; i++) {
			Object panel = UiFactory.app.children.get(i);
			if (panel instanceof OptionPanel && ((OptionPanel) panel).refresher instanceof ActionDispatcher5
					&& ((ActionDispatcher5) ((OptionPanel) panel).refresher).target instanceof LoginPanel2) {
				return (LoginPanel2) ((ActionDispatcher5) ((OptionPanel) panel).refresher).target;
			}
		}
		throw new AssertionError("No login dialog.");
	}

	/** A text shown (a caption, or a popup's message) that holds this part, or null. */
	static String shown(String part) {
		for (Content widget : GameStart.widgets()) {
			String caption = widget instanceof LinkBox ? String.valueOf(((LinkBox) widget).model) : GameStart.caption(widget);
			if (caption != null && caption.contains(part)) return caption;
		}
		return null;
	}

	void logsInAndIsRefusedAWrongPassword() {
		// an account made by a guest request: the dialog's guest action (built, but shown only without a platform sign-in)
		LoginPanel2 panel = dialog();
		RegisterAction guest = new RegisterAction(panel, (byte) 1);
		guest.setState(true, false);
		guest.setState(false, false);
		until(() -> user.isLoggedIn());
		logsOutAndInAgain();
	}

	/** The account logged in: logged out, refused a wrong password and an empty name, logged in again. */
	void logsOutAndInAgain() {
		assertTrue(user.isLoggedIn());
		String name = user.profile.name;
		String password = ((GameSettings) ClientState.session.screenFactory).loginPassword;
		assertTrue(name, server.accounts.containsKey(name));
		GameStart.click("Login & Logout functionality."); // logs out
		assertFalse(user.isLoggedIn());

		LoginPanel2 panel = dialog();
		for (String wrong : new String[] {name, ""}) {
			panel.usernameField.setText(wrong);
			panel.passwordField.setText(wrong.isEmpty() ? password : "wrong");
			GameStart.click("Login");
			until(() -> shown("Wrong username or password.") != null);
			assertFalse(user.isLoggedIn());
			GameStart.click("OK");
		}

		panel.usernameField.setText(name);
		panel.passwordField.setText(password);
		GameStart.click("Login");
		until(() -> user.isLoggedIn());
		assertTrue(user.isLoggedIn());
		// the account's name, on the Maps & Modding node's Download entry
		GameStart.click("Maps & Modding");
		assertEquals(name, ((ButtonLabel) GameStart.find("Download")).item.getLabel());
		// the product list, loaded again at this login, is compared with the one loaded at the first
		for (org.robolectric.shadows.ShadowLog.LogItem line : org.robolectric.shadows.ShadowLog.getLogsForTag("libGDX")) assertFalse(line.msg, line.msg.contains("refundTime"));
	}

	/**
	 * On the desktop the dialog offers its New User group (no platform sign-in: the desktop platform, which is not in
	 * the first commit, stands in as Android's with its sign-in provider gone): a new account is registered, a
	 * confirmation that differs is refused first.
	 */
	@Test
	public void aNewAccountIsRegisteredThroughTheDialog() {
		GameContext.getInstance().primaryProvider = null;
		LoginPanel2 panel = dialog();
		java.util.List<TextBuffer> fields = new java.util.ArrayList<>(); // name, password, confirmation, email
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof TextBuffer && widget != panel.usernameField && widget != panel.passwordField) fields.add((TextBuffer) widget);
		}
		fields.get(0).setText("alice");
		fields.get(1).setText("Secret-1");
		fields.get(2).setText("Secret-2");
		GameStart.click("Register");
		assertNotNull(shown("Password does not match."));
		GameStart.click("OK");
		fields.get(2).setText("Secret-1");
		GameStart.click("Register");
		until(() -> user.isLoggedIn());
		assertEquals("alice", user.profile.name);
		assertEquals("Secret-1", server.accounts.get("alice").password);
		logsOutAndInAgain();
	}

	/** Android's dialog (its Google sign-in, no guest or new user): a login with Auto-Login ticked, then the next start logs in. */
	@Test
	public void autoLoginAtTheNextStartLogsIn() {
		server.create("bob", "Secret-3");
		LoginPanel2 panel = dialog();
		assertNotNull(shown("Google Play - Login"));
		assertNull(shown("Register"));
		panel.usernameField.setText("bob");
		panel.passwordField.setText("Secret-3");
		panel.autoLoginCheckbox.toggled = true;
		panel.autoLoginCheckbox.listener.activate();
		GameStart.click("Login");
		until(() -> user.isLoggedIn());
		assertTrue(user.isLoggedIn());

		GameStart.toMenu();
		Listener next = ((NetworkInitializer) ClientState.session.appContext).peerStore;
		until(() -> next.isLoggedIn());
		assertNotSame(user, next);
		assertEquals("bob", next.profile.name);
	}

	/** A tap on the dialog's username field, not yet focused: the field stays in the dialog and takes the key input. */
	@Test
	public void aTappedFieldStaysAndIsFocused() {
		LoginPanel2 panel = dialog();
		Component2 box = panel.usernameField.parent;
		panel.usernameField.onDragEvent(true, false, 2, 2, null);
		panel.usernameField.onDragEvent(false, false, 2, 2, null);
		GameStart.frames(10);
		assertSame(box, panel.usernameField.parent);
		assertTrue(panel.usernameField.focused);
	}

	@Test
	public void aTappedFieldShowsTheGamesOwnKeyboard() {
		// Settings: the toggle of the row "Onscreen Keyboard: System", tapped off
		GameStart.click("Settings");
		java.util.List<Content> widgets = GameStart.widgets();
		int row = 0;
		while (!"Onscreen Keyboard: System".equals(GameStart.caption(widgets.get(row)))) row++;
		while (!(widgets.get(row) instanceof PressableButton)) row++;
		PressableButton system = (PressableButton) widgets.get(row);
		assertTrue(system.toggled);
		system.toggled = false;
		system.listener.activate();
		GameStart.click("Home");
		LoginPanel2 panel = dialog();
		panel.usernameField.onDragEvent(true, false, 2, 2, null);
		panel.usernameField.onDragEvent(false, false, 2, 2, null);
		GameStart.frames(10);
		// the game's own keyboard is shown for the field, its keys built
		KeyboardKey a = null;
		DelegatingInputView view = null;
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof KeyboardKey && ((KeyboardKey) widget).keyInfo.character == 'a') a = (KeyboardKey) widget;
			if (widget instanceof DelegatingInputView) view = (DelegatingInputView) widget;
		}
		assertNotNull(a);
		assertSame(panel.usernameField, ((KeyboardScreen) view.delegate).editor);
	}

	@Test
	public void overHttpsTheOnlineCountIsAnsweredAndALoginGetsIn() {
		server.http.stop(0);
		// the Multiplayer entry's label, as its paint asks it
		ButtonLabel multiplayer = (ButtonLabel) GameStart.find("Multiplayer");
		multiplayer.item.getLabel();
		until(() -> "Online: 1".equals(multiplayer.item.getLabel()));
		assertEquals("Online: 1", multiplayer.item.getLabel());
		// asked again once its 30 s of the game's clock are up, not before
		java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
		StandInServer.Handler count = StandInServer.HANDLERS.get("user/user-chat 50");
		StandInServer.HANDLERS.put("user/user-chat 50", (s, call) -> {
			asked.incrementAndGet();
			count.answer(s, call);
		});
		GameStart.frames(250, 100);
		assertEquals(0, asked.get());
		GameStart.frames(100, 100);
		until(() -> asked.get() > 0);
		StandInServer.HANDLERS.put("user/user-chat 50", count);
		assertEquals(1, asked.get());
		logsInAndIsRefusedAWrongPassword();
	}

	@Test
	public void overHttpWithSecureIoOffALoginGetsIn() {
		// Settings > System: the toggle of the row "Network I/O: Secure", tapped
		GameStart.click("Settings");
		GameStart.click("System");
		java.util.List<Content> widgets = GameStart.widgets();
		int row = 0;
		while (!"Network I/O: Secure".equals(GameStart.caption(widgets.get(row)))) row++;
		while (!(widgets.get(row) instanceof PressableButton)) row++;
		PressableButton secure = (PressableButton) widgets.get(row);
		assertTrue(secure.toggled);
		secure.toggled = false;
		secure.listener.activate();
		GameStart.click("Settings"); // back, twice
		GameStart.click("Home");
		server.https.stop(0);
		logsInAndIsRefusedAWrongPassword();
	}
}
