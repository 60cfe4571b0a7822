package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From MainActivity's start against the stand-in server, two guest accounts in turn: the comm panel
 * (the menu overlay's top right button) and what a user does there with another user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class CommunityTest {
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

	/** A new guest account, logged in through the login dialog's guest action; its name. */
	String guest() {
		RegisterAction guest = new RegisterAction(LoginTest.dialog(), (byte) 1);
		guest.setState(true, false);
		guest.setState(false, false);
		LoginTest.until(() -> user.isLoggedIn());
		return user.profile.name;
	}

	/** Presses a button as a release over it does, then renders frames. */
	static void press(Content widget) {
		Button button = (Button) widget;
		button.action.setState(true, false);
		button.action.setState(false, false);
		GameStart.frames(30);
	}

	/** Opens the comm panel: the menu overlay's button at its top right (Listener2 kind 0). */
	static void comm() {
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof Button && ((Button) widget).action instanceof Listener2 && ((Listener2) ((Button) widget).action).kind == 0) {
				press(widget);
				return;
			}
		}
		fail("No comm panel button.");
	}

	/** The comm panel's User Settings tab shows the account's profile screen, on each press. */
	@Test
	public void userSettingsShowTheAccountsProfile() {
		String name = guest();
		comm();
		Button settings = null;
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof Button && ((Button) widget).action instanceof ConnectionTypeAction && ((ConnectionTypeAction) ((Button) widget).action).type == 1) settings = (Button) widget;
		}
		press(settings);
		press(settings);
		ConnectionTypeAction tab = (ConnectionTypeAction) settings.action;
		LoginPanel login = (LoginPanel) ((ProfileScreen2) tab.owner.profileAdapter.owner).details.owner;
		assertTrue(GameStart.widgets().contains(login.nameLabel.label));
		assertEquals(name, login.nameLabel.label.text.toString());
	}
}
