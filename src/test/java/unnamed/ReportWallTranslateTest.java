package unnamed;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From MainActivity's start against the stand-in server: a report on a player; machine translation, its outside
 * services stood in for by a local proxy (TranslationStandIn). The wall stops at a request the code does not show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ReportWallTranslateTest {
	StandInServer server;
	TranslationStandIn translation;
	Listener user;

	@Before
	public void start() throws Exception {
		server = StandInServer.start();
		server.trustIn();
		translation = TranslationStandIn.start(server);
		ScreenCommand.current = null;
		GameStart.toMenu();
		user = ((NetworkInitializer) ClientState.session.appContext).peerStore;
	}

	@After
	public void stop() throws Exception {
		server.stop();
		translation.stop();
		ScreenCommand.current = null;
	}

	/** A new guest account, logged in through the login dialog's guest action; its id. */
	MapTexture guest() {
		RegisterAction guest = new RegisterAction(LoginTest.dialog(), (byte) 1);
		guest.setState(true, false);
		guest.setState(false, false);
		LoginTest.until(() -> user.isLoggedIn());
		return user.getLocalUser();
	}

	/**
	 * The player menu's Report opens the report panel; with a topic, a description of 25 characters or more and a
	 * screenshot picked from the device's files, Report posts the report, with the picture, to the reporter's talk
	 * with the moderators' inbox, and its progress ends.
	 */
	@Test
	public void aReportOnAPlayerIsPostedWithItsScreenshotToTheModerators() throws Exception {
		MapTexture other = guest();
		String name = user.profile.name;
		GameStart.click("Login & Logout functionality."); // logs out
		MapTexture me = guest();
		CommunityTest.comm(); // the comm panel stays open: its mailbox lists the talk that the report makes
		// the device's shared storage is mounted, as a phone's is; a picture in it
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		File home = GameContext.getPlatform().getFile(StorageRoot.STORE_HOME, "").handle.file();
		MapEditorJobsTest.picture(new File(home, "shot.png"), 0xFF0000FF);

		NavigationController.get().openLink(other.toUriString());
		LoginTest.until(() -> GameStart.find("Report \u21af") != null);
		GameStart.click("Report \u21af");
		Dialog dialog = (Dialog) MapEditorJobsTest.top();
		ReportUserPanel report = (ReportUserPanel) ((DialogResultListener) dialog.listener).payload;
		report.topicList.select(0); // Cheating
		report.descriptionField.setText("They moved my armies while I was away.");
		for (Content widget : MapEditorJobsTest.all(dialog.content)) {
			if (widget instanceof Button && ((Button) widget).action instanceof Listener2 && ((Listener2) ((Button) widget).action).kind == 22) CommunityTest.press(widget); // the screenshot
		}
		MapEditorJobsTest.pick("shot.png");
		CommunityTest.press((Content) dialog.children.get(0)); // Report

		LoginTest.until(() -> !server.posts.isEmpty());
		assertTrue(server.talks.containsKey(java.util.Set.of(me, AccessRules.primaryContact)));
		Channel2 post = server.posts.values().iterator().next().get(0);
		assertEquals("{BOLD}Report{/BOLD}: Cheating by {LINK:" + other.toUriString() + "}" + name + "{/LINK}{WRAP}{WRAP}They moved my armies while I was away.", post.name);
		assertArrayEquals(java.nio.file.Files.readAllBytes(new File(home, "shot.png").toPath()), ((PictImage) post.secondImage).toByteArray()); // the screenshot (a thumbnail goes with it)
		LoginTest.until(() -> LoginTest.shown("reporting...") == null);
		assertNull(LoginTest.shown("reporting...")); // the report's progress ends once the talk is read back
		assertFalse(((LibGdxPlatform) GameContext.platform()).crashed); // the comm panel's mailbox shows the talk with the moderators
	}

	/**
	 * The chat's "Configure..." link opens the Auto Translator, where the four services are switched on (MyMemory with
	 * the user's email, the others with their keys); the settings keep them for the next start. A line said in another
	 * language ("[i18ni-de]...") is shown translated by the first service that has a translation, in the order
	 * MyMemory, Yandex.Translate, Google Translate, Microsoft Translator; a line none has is shown as said. A service
	 * switched on without its key is refused with the code's message, and no translator is kept.
	 */
	@Test
	public void linesInAnotherLanguageAreTranslatedByTheServicesConfigured() {
		guest();
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof LinkBox && ((LinkBox) widget).linkHandler instanceof CommandRouter) ((LinkBox) widget).linkHandler.routeCommand("conf://translator");
		}
		GameStart.frames(30);
		Dialog dialog = (Dialog) MapEditorJobsTest.top();
		ValuePanel services = (ValuePanel) ((AutoTranslatorDialog) ((CommandHandler) dialog.listener).target).picker.page;
		PressableButton[] toggles = {services.firstToggle, services.secondToggle, services.thirdToggle, services.fourthToggle};
		AbstractTextEditor[] fields = {services.firstField, services.secondField, services.thirdField, services.fourthField};
		String[] keys = {"me@example.org", "yandex-key", "google-key", "microsoft-key"};
		toggles[1].toggled = true; // Yandex.Translate switched on, its key left empty: refused, and the dialog stays
		toggles[1].listener.activate();
		CommunityTest.press((Content) dialog.children.get(0)); // Update
		assertNotNull(LoginTest.shown("Yandex.Translate API key missing."));
		assertNull(((GameSettings) ClientState.session.screenFactory).translator);
		MapEditorJobsTest.press((Dialog) MapEditorJobsTest.top(), 0); // the message's OK
		assertSame(dialog, MapEditorJobsTest.top());
		for (int i = 0; i < 4; i++) {
			toggles[i].toggled = true;
			toggles[i].listener.activate();
			fields[i].setText(keys[i]);
		}
		CommunityTest.press((Content) dialog.children.get(0)); // Update

		String[][] lines = {{"MyMemory", "Hallo Welt", "Hello world"}, {"Yandex", "Guten Morgen", "Good morning"},
				{"Google", "Gute Nacht", "Good night"}, {"Microsoft", "Danke", "Thank you"}, {null, "Bis bald", "Bis bald"}};
		ChatWidget chat = (ChatWidget) CommunityTest.chatField().delegate;
		for (String[] line : lines) {
			if (line[0] != null) translation.remember(line[0], "de|en", line[1], line[2]);
			CommunityTest.chatField().setText("[i18ni-de]" + line[1]);
			CommunityTest.chatField().listener.onEvent(null, KeyCode.ENTER, false);
			String shown = ": " + line[2] + " [DE]";
			for (int i = 0; i < 2000 && !chat.lineBuffer.toString().contains(shown); i++) GameStart.frames(1); // up to four services asked in turn
			assertTrue(line[2], chat.lineBuffer.toString().contains(shown));
		}
		assertTrue(translation.requests.contains("GET http://api.mymemory.translated.net/get?q=Hallo+Welt&langpair=de%7Cen&de=me%40example.org&ip=127.0.0.1"));
		assertTrue(translation.requests.contains("GET https://www.googleapis.com/language/translate/v2?key=google-key&target=en-US&q=Gute+Nacht"));

		GameStart.toMenu();
		ObjectList kept = ((GameSettings) ClientState.session.screenFactory).translator.translators;
		assertEquals("me@example.org", ((MyMemoryTranslator) kept.get(0)).email);
		assertEquals("microsoft-key", ((MicrosoftTokenProvider) kept.get(3)).subscriptionKey);
	}
}
