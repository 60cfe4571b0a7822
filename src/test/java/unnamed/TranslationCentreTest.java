package unnamed;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The translation centre (Maps & Modding > Modding > Translation Center...) against the stand-in server, on the desktop
 * (the admin's developer functions pick their files from the storage folders, which only the desktop lists) with the
 * secure network I/O that a staff login needs: an admin adds a locale and uploads the source texts, then a player
 * picks the locale.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameStart.NoEglCheck.class, GameStart.DesktopFolders.class}, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class TranslationCentreTest {
	StandInServer server;

	@Before
	public void start() throws Exception {
		server = StandInServer.start();
		server.trustIn();
		server.create("boss", "Secret-Pass-123!").record.state = AccountMode.ENABLED_ROOT;
		server.create("ann", "Secret-Pass-456!");
		ScreenCommand.current = null;
		GameStart.desktop = true;
		GameStart.toMenu();
		GameStart.click("Settings");
		SettingsPageTest.toggleRow("Network I/O: Secure");
		GameStart.click("Home");
	}

	@After
	public void stop() {
		server.stop();
		GameStart.desktop = false;
	}

	/** Logs in (logging out whoever the start logged in) and opens the translation centre. */
	static void openCentre(String name, String password) {
		Listener user = ((NetworkInitializer) ClientState.session.appContext).peerStore;
		if (user.isLoggedIn()) GameStart.click("Login & Logout functionality.");
		AdminToolsTest.login(name, password);
		GameStart.click("Maps & Modding");
		GameStart.click("Modding");
		GameStart.click("Translation Center...");
	}

	/** The centre's language box, which lists the catalogue's locales. */
	static SelectBox languages() {
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof TileListView) return (SelectBox) widget;
		}
		return null;
	}

	/** The admin adds German (Admin... > Locale: +) and uploads the source texts (Upload..., a messages bundle). */
	void addGermanAndTheSourceTexts() {
		openCentre("boss", "Secret-Pass-123!");
		GameStart.click("Admin...");
		GameStart.click("Locale: +");
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof TextEditor && ((SelectBox) widget).labels.size == Language.LANGUAGES.length + 1) {
				((SelectBox) widget).select(List.of(Language.LANGUAGES).indexOf(Language.DE) + 1); // 0 is n/a
			}
		}
		GameStart.click("Create");
		GameStart.click("Cancel");
		PropertyMap texts = new PropertyMap();
		texts.put("OpenTheGate", "Open the gate");
		texts.put("CloseTheGate", "Close the gate");
		((ResolvedFile) AppHelpers.findGearDirectory("i18n")).handle.child("msg_bundle.properties").writeString(PropertyMap.format(texts, false), false, "UTF-8");
		GameStart.click("Upload...");
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof FileTable) {
				FileTable files = (FileTable) widget;
				for (int i = 0; i < files.size(); i++) {
					if ("msg_bundle.properties".equals(files.rowAt(i).text)) files.setSelected(i, true);
				}
			}
		}
		GameStart.click("OK");
	}

	@Test
	public void anAdminAddsALocaleAndTheSourceTextsWhichAPlayerThenFinds() {
		addGermanAndTheSourceTexts();
		StandInServer.Catalogue catalogue = server.catalogues.get(MarkerValue.START);
		assertEquals(List.of(AppLocale.of(Language.DE, null)), catalogue.locales);
		assertEquals(2, catalogue.phrases.size());
		assertNotNull(LoginTest.shown("German: 0")); // the Modding page's translation section

		GameStart.click("Maps & Modding");
		GameStart.click("Home");
		openCentre("ann", "Secret-Pass-456!");
		GameStart.frames(5);
		assertEquals("German", languages().labels.get(0).toString());
	}

	/** The key list of the locale picked, once it lists the source texts' two phrases. */
	static FileTable keys() {
		for (int i = 0; i < 500; i++) {
			for (Content widget : GameStart.widgets()) {
				if (widget instanceof FileTable && ((FileTable) widget).listener instanceof StateRefresher && ((FileTable) widget).size() == 2) return (FileTable) widget;
			}
			GameStart.frames(1);
		}
		throw new AssertionError("No phrases listed.");
	}

	@Test
	public void aPlayerSubmitsATranslationWhichIsListedAndABadOneIsRefused() {
		addGermanAndTheSourceTexts();
		GameStart.click("Maps & Modding");
		GameStart.click("Home");
		openCentre("ann", "Secret-Pass-456!");
		GameStart.frames(5);
		languages().select(0); // German
		GameStart.click("Continue"); // not the app's language
		FileTable list = keys();
		for (int i = 0; i < list.size(); i++) {
			if ("OpenTheGate".equals(list.rowAt(i).text)) list.setSelected(i, true);
		}
		// the form asks for the phrase's lock; Submit shows once the list's next load brings it (every 10 s)
		TranslationPanel2 form = (TranslationPanel2) ((SettingsPanel7) ((LayoutSource) ((EntityRowBinder) ((FilterPanel) ((StateRefresher) list.listener).target).actionHandler.target).context).owner).keyList.owner;
		for (int i = 0; i < 1500 && form.submitButton.getVisibility() != Visibility.VISIBLE; i++) GameStart.frames(1);
		assertEquals(Visibility.INVISIBLE_GONE, form.lockingStatus.getVisibility());

		TextSource open = new TextSource(MarkerValue.START, AppLocale.of(Language.DE, null), "OpenTheGate");
		java.util.Map<TextSource, ServiceKey> phrases = server.catalogues.get(MarkerValue.START).phrases;
		form.translateHint.setText("\u00d6ffne das\nTor"); // a line break that the source text has not
		GameStart.click("Submit");
		assertNotNull(LoginTest.shown("Wrong number of line breaks."));
		assertNull(phrases.get(open).label);
		GameStart.click("OK");

		form.translateHint.setText("\u00d6ffne das Tor");
		GameStart.click("Submit");
		assertEquals("\u00d6ffne das Tor", phrases.get(open).label);
		// listed among the translated phrases (the key list's filter)
		FilterPanel filter = (FilterPanel) ((StateRefresher) list.listener).target;
		filter.filterSelector.select(2);
		GameStart.frames(5);
		for (int i = 0; i < list.size(); i++) {
			assertEquals(list.rowAt(i).text, "OpenTheGate".equals(list.rowAt(i).text) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE, list.getChildAt(i).getVisibility());
		}
	}
}
