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
		translation = TranslationStandIn.start();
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
	 * with the moderators' inbox.
	 */
	@Test
	public void aReportOnAPlayerIsPostedWithItsScreenshotToTheModerators() throws Exception {
		MapTexture other = guest();
		String name = user.profile.name;
		GameStart.click("Login & Logout functionality."); // logs out
		MapTexture me = guest();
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
	}

	/**
	 * The chat's "Configure..." link opens the Auto Translator, where MyMemory (with the user's email) and Google
	 * Translate (with a key) are switched on; the settings keep them for the next start. A line said in another
	 * language ("[i18ni-de]...") is shown translated: after the lookup of the device's address (the secure one fails,
	 * the next answers), MyMemory is asked for the language pair with the email and the address. A line MyMemory has
	 * no translation for goes on to Google Translate, which cannot be reached here, and is shown as said.
	 */
	@Test
	public void linesInAnotherLanguageAreTranslatedByTheTranslatorsConfigured() {
		guest();
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof LinkBox && ((LinkBox) widget).linkHandler instanceof CommandRouter) ((LinkBox) widget).linkHandler.routeCommand("conf://translator");
		}
		GameStart.frames(30);
		Dialog dialog = (Dialog) MapEditorJobsTest.top();
		ValuePanel services = (ValuePanel) ((AutoTranslatorDialog) ((CommandHandler) dialog.listener).target).picker.page;
		services.firstToggle.toggled = true; // MyMemory
		services.firstToggle.listener.activate();
		services.firstField.setText("me@example.org");
		services.thirdToggle.toggled = true; // Google Translate
		services.thirdToggle.listener.activate();
		services.thirdField.setText("my-key");
		CommunityTest.press((Content) dialog.children.get(0)); // Update
		translation.remember("de|en", "Hallo Welt", "Hello world");

		CommunityTest.chatField().setText("[i18ni-de]Hallo Welt");
		CommunityTest.chatField().listener.onEvent(null, KeyCode.ENTER, false);
		ChatWidget chat = (ChatWidget) CommunityTest.chatField().delegate;
		LoginTest.until(() -> chat.lineBuffer.toString().contains(": Hello world [DE]"));
		assertTrue(translation.requests.contains("GET http://api.mymemory.translated.net/get?q=Hallo+Welt&langpair=de%7Cen&de=me%40example.org&ip=127.0.0.1"));

		CommunityTest.chatField().setText("[i18ni-de]Guten Morgen");
		CommunityTest.chatField().listener.onEvent(null, KeyCode.ENTER, false);
		LoginTest.until(() -> chat.lineBuffer.toString().contains(": Guten Morgen [DE]"));
		assertTrue(translation.requests.contains("CONNECT www.googleapis.com:443"));

		GameStart.toMenu();
		ObjectList kept = ((GameSettings) ClientState.session.screenFactory).translator.translators;
		assertEquals("me@example.org", ((MyMemoryTranslator) kept.get(0)).email);
		assertEquals("my-key", ((GoogleTranslator) kept.get(1)).apiKey);
	}
}
