package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
		GameStart.click("Ignore Tutorial"); // Home's offer of it
		user = ((NetworkInitializer) ClientState.session.appContext).peerStore;
	}

	@After
	public void stop() {
		server.stop();
		ScreenCommand.current = null; // the comm screen that "Message" keeps belongs to this test's app
	}

	/** A new guest account, logged in through the login dialog's guest action; its name. */
	String guest() {
		RegisterAction guest = new RegisterAction(LoginTest.dialog(), (byte) 1);
		guest.setState(true, false);
		guest.setState(false, false);
		LoginTest.until(() -> user.isLoggedIn());
		return user.profile.name;
	}

	/** Logs an account in through the login dialog. */
	void logIn(String name) {
		LoginPanel2 login = LoginTest.dialog();
		login.usernameField.setText(name);
		login.passwordField.setText(server.accounts.get(name).password);
		GameStart.click("Login");
		LoginTest.until(() -> user.isLoggedIn());
	}

	/** Presses a button as a release over it does, then renders frames. */
	static void press(Content widget) {
		Button button = (Button) widget;
		button.action.setState(true, false);
		button.action.setState(false, false);
		GameStart.frames(30);
	}

	/** The last widget of a type in the open screens (the top one's), or null. */
	static <T> T last(Class<T> type) {
		T found = null;
		for (Content widget : GameStart.widgets()) if (type.isInstance(widget)) found = type.cast(widget);
		return found;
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

	/** Presses the comm panel's button for a tab (ConnectionTypeAction: 1 the user settings, 2 the private communication); the button. */
	static Button commTab(int type) {
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof Button && ((Button) widget).action instanceof ConnectionTypeAction && ((ConnectionTypeAction) ((Button) widget).action).type == type) {
				press(widget);
				return (Button) widget;
			}
		}
		throw new AssertionError("No comm panel tab " + type);
	}

	/** Selects the tab with this label, as a release over it does. */
	static void tab(String label) {
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof ChoiceLayout) {
				ChoiceLayout tabs = (ChoiceLayout) widget;
				for (int i = 0; i < tabs.tabs.size; i++) {
					if (label.equals(((PushState) tabs.tabs.get(i)).label)) {
						tabs.setSelectedIndex(i);
						GameStart.frames(30);
						return;
					}
				}
			}
		}
		fail("No tab " + label);
	}

	/** Closes the open panels down to the first (the comm panel). */
	static void back() {
		while (UiFactory.app.children.size > 1) {
			((ModalPanel) UiFactory.app.children.get(UiFactory.app.children.size - 1)).close();
			GameStart.frames(5);
		}
	}

	/** Finds the user through the comm panel's user search and opens the found user's menu. */
	static void openUser(String name) {
		GameStart.click("Search...");
		last(SearchTextField.class).setText(name);
		GameStart.click("Find User");
		press(last(DynamicStateButton.class));
	}

	/** The text field of the chat panel that a login shows on the menu's HUD. */
	static DelegatingInputView chatField() {
		DelegatingInputView field = last(DelegatingInputView.class);
		assertNotNull("No chat panel.", field);
		return field;
	}

	/** A line said in the lobby by one user is shown, with the sender's name, in the chat of the next user to log in; an empty line is sent too. */
	@Test
	public void aChatLineSaidByOneIsShownToTheOther() {
		String first = guest();
		chatField().setText("Hello from the first");
		chatField().listener.onEvent(null, KeyCode.ENTER, false);
		LoginTest.until(() -> !server.said.isEmpty());
		GameStart.click("Login & Logout functionality."); // logs out
		guest();
		GameStart.frames(300);
		assertTrue(((ChatWidget) chatField().delegate).lineBuffer.toString().contains(first + "\u202c\u202c: Hello from the first"));
		// an empty line is sent as it is, a line of no text
		chatField().listener.onEvent(null, KeyCode.ENTER, false);
		LoginTest.until(() -> server.said.size() == 2);
		assertEquals("", server.said.get(1).line().note);
	}

	/** The comm panel's User Settings tab shows the account's profile screen, on each press. */
	@Test
	public void userSettingsShowTheAccountsProfile() {
		String name = guest();
		comm();
		commTab(1);
		ConnectionTypeAction tab = (ConnectionTypeAction) commTab(1).action;
		LoginPanel login = (LoginPanel) ((ProfileScreen2) tab.owner.profileAdapter.owner).details.owner;
		assertTrue(GameStart.widgets().contains(login.nameLabel.label));
		assertEquals(name, login.nameLabel.label.text.toString());
	}

	/** A guest account, then a second one that finds the first through the comm panel and opens its menu; the first's name. */
	String foundByTheNext() {
		String other = guest();
		GameStart.click("Login & Logout functionality."); // logs out
		guest();
		comm();
		commTab(2);
		openUser(other);
		return other;
	}

	@Test
	public void aUserFoundIsBefriendedListedAmongFriendsBlockedAndUnblocked() {
		String other = foundByTheNext();
		GameStart.click("Add as friend.");
		GameStart.click("Friend");
		back();
		tab("Friends");
		assertNotNull(LoginTest.shown(other));

		tab("Mailbox");
		openUser(other);
		GameStart.click("Block user.");
		GameStart.click("Block");
		back();
		assertNull(LoginTest.shown(other));
		GameStart.click("Blocked");
		assertNotNull(LoginTest.shown(other));
		Button unblock = (Button) GameStart.find("Unblock...");
		press(unblock);
		assertEquals(Enabled.DISABLED, unblock.getEnabledState());
		back();
		GameStart.click("Blocked");
		assertNull(LoginTest.shown(other));
	}

	/**
	 * A found user's menu "Message" opens the talk with that user in the comm panel, and a line entered there is posted
	 * to the talk; the other user, logged in, reads it in their mailbox and opens the talk again from the sender's menu.
	 */
	@Test
	public void aMessageToAFoundUserIsReadByThem() {
		String other = foundByTheNext(), sender = user.profile.name;
		GameStart.click("Message");
		CommPanel panel = (CommPanel) ScreenCommand.current.delegate;
		TextEntryScreen talk = (TextEntryScreen) ((SelectionPanel2) ((GameScreen3) panel.peerHolder.owner).listPanel.content).rightState.owner;
		talk.textField.setText("Hello by mail");
		talk.textField.listener.onEvent(null, KeyCode.ENTER, false);
		LoginTest.until(() -> !server.posts.isEmpty());
		assertEquals("Hello by mail", server.posts.values().iterator().next().get(0).name);
		// the post's "sending..." ends once the talk has its posts again
		LoginTest.until(() -> !(UiFactory.app.children.get(UiFactory.app.children.size - 1) instanceof TextLabel));
		assertFalse(UiFactory.app.children.get(UiFactory.app.children.size - 1) instanceof TextLabel);
		back();
		((ModalPanel) UiFactory.app.children.get(0)).close();
		GameStart.click("Login & Logout functionality."); // logs out
		logIn(other);
		comm();
		commTab(2);
		GameStart.click("View");
		assertNotNull(LoginTest.shown("Hello by mail"));
		// the talk's topic record and states were loaded with it
		for (org.robolectric.shadows.ShadowLog.LogItem line : org.robolectric.shadows.ShadowLog.getLogsForTag("libGDX")) assertFalse(line.msg, line.msg.contains("Error loading latest topic"));
		// the sender's menu "Message" opens the same talk, its row scrolled to
		openUser(sender);
		GameStart.click("Message");
		assertNotNull(LoginTest.shown("Hello by mail"));
	}

	/** The comm panel's clan tab lists the clan's members, the other member among them, and the user leaves it. */
	@Test
	public void theClanTabListsTheClansMembers() {
		clan();
		logIn("Bert");
		comm();
		commTab(3);
		tab("Members");
		LoginTest.until(() -> LoginTest.shown("Anna") != null);
		assertNotNull(LoginTest.shown("Anna"));
		// the user leaves the clan
		GameStart.click("Leave...");
		GameStart.click("Desert");
		LoginTest.until(() -> server.accounts.get("Bert").mandates.isEmpty());
		assertTrue(server.accounts.get("Bert").mandates.isEmpty());
	}

	/**
	 * The clan's view counts the posts on the clan's wall over its first tab (ModeTask2 kind 0: the user's shown record
	 * of the clan's thread, then the count of the posts after it). The posts are made on the server, as no screen posts
	 * on a wall (SendActionHandler's wall kind has no creator).
	 */
	@Test
	public void theClanTabCountsThePostsOnTheClansWall() {
		MapTexture clan = clan();
		server.post(clan, server.accounts.get("Anna"), "Welcome to the clan, all of you!");
		server.post(clan, server.accounts.get("Anna"), "Our next game starts on Sunday.");
		logIn("Bert");
		comm();
		commTab(3);
		ModeTask2 badge = null;
		for (Content widget : GameStart.widgets()) if (widget instanceof ModeTask2 && ((ModeTask2) widget).mode == 0) badge = (ModeTask2) widget;
		assertNotNull("No badge over the clan view's first tab.", badge);
		ModeTask2 wall = badge;
		LoginTest.until(() -> wall.textValue != null);
		assertEquals(Long.valueOf(2), wall.textValue);
	}

	/** Two accounts, Anna and Bert, members of a clan made on the server; the clan. */
	MapTexture clan() {
		MapTexture clan = newClan();
		server.join(server.accounts.get("Anna"), clan);
		server.join(server.accounts.get("Bert"), clan);
		return clan;
	}

	/**
	 * Two accounts, Anna and Bert, and a clan, Clan1, made on the server with no members (a clan's creation, IndexTask,
	 * waits for a bought product, which the stand-ins never sell); the clan.
	 */
	MapTexture newClan() {
		server.create("Anna", "anna1");
		server.create("Bert", "bert1");
		MapTexture clan = MapTexture.create(UserType.CLAN, 1L);
		server.byId.put(clan, new StandInServer.Account(SessionState2.create(clan, "Clan1", "Clan1", null), null));
		return clan;
	}

	/**
	 * A user finds a clan through the clan tab's search and asks to join it from the clan's menu; the clan's owner,
	 * logged in, sees the request in the clan tab's members page and accepts it, and the page lists both.
	 */
	@Test
	public void aUserAsksToJoinAClanAndIsAccepted() {
		MapTexture clan = newClan();
		StandInServer.Account anna = server.accounts.get("Anna");
		anna.mandates.add(TeamRoster.create(clan, anna.record.key, MemberRole2.OWNER, "Anna", DateTime.now()));
		logIn("Bert");
		comm();
		commTab(3);
		GameStart.click("Search...");
		last(SearchTextField.class).setText("Clan1");
		GameStart.click("Find Clan");
		press(last(DynamicStateButton.class));
		GameStart.click("Join");
		GameStart.click("Petition");
		LoginTest.until(() -> LoginTest.shown("Membership Requested") != null);
		assertNotNull(LoginTest.shown("Membership Requested"));
		back();
		((ModalPanel) UiFactory.app.children.get(0)).close();
		GameStart.click("Login & Logout functionality."); // logs out
		logIn("Anna");
		comm();
		commTab(3);
		tab("Members");
		LoginTest.until(() -> LoginTest.shown("Bert") != null);
		Button accept = null;
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof ConfigPanel2 && ((ConfigPanel2) widget).payload instanceof AcceptRejectPrompt) accept = ((RotatingButtonScreen) ((ConfigPanel2) widget).owner).button;
		}
		press(accept);
		GameStart.click("Accept");
		List<String> members = List.of("Anna", "Owner", "Bert", "Member");
		LoginTest.until(() -> Collections.indexOfSubList(labels(), members) >= 0);
		assertTrue(labels().toString(), Collections.indexOfSubList(labels(), members) >= 0);
	}

	/** The texts of the labels shown, in the order of the tree. */
	static List<String> labels() {
		List<String> shown = new ArrayList<>();
		for (Content widget : GameStart.widgets()) if (widget instanceof Label) shown.add(String.valueOf(((Label) widget).text));
		return shown;
	}

	/** A user's pending request to join a clan shows in the clan tab with the clan's name, and Retract drops it. */
	@Test
	public void aPendingRequestToJoinShowsInTheClanTabAndIsRetracted() {
		MapTexture clan = newClan();
		ElementHandle request = new ElementHandle(new ComparableWrapper7(new SortablePair(clan, server.accounts.get("Bert").record.key)));
		request.first = request.second = DateTime.now();
		server.requests.add(request);
		logIn("Bert");
		comm();
		commTab(3);
		LoginTest.until(() -> LoginTest.shown("Clan1") != null);
		assertNotNull(LoginTest.shown("Clan1"));
		GameStart.click("Retract");
		LoginTest.until(() -> server.requests.isEmpty());
		assertTrue(server.requests.isEmpty());
	}

	/**
	 * A user without a clan enters a clan's name in the clan tab and presses Create...: the clan's creation needs the
	 * clan key, so the store's offer for it is shown (the stand-ins never sell it) and no clan is made.
	 */
	@Test
	public void creatingAClanAsksForTheClanKeyFirst() {
		server.create("Bert", "bert1");
		logIn("Bert");
		comm();
		commTab(3);
		last(TextBuffer.class).setText("Clan2");
		GameStart.click("Create...");
		LoginTest.until(() -> LoginTest.shown("$0.99") != null);
		assertNotNull(LoginTest.shown("$0.99"));
		assertTrue(server.accounts.get("Bert").mandates.isEmpty());
	}
}
