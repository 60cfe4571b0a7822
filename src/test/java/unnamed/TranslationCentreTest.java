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
		addLocale(Language.DE);
		upload("msg_bundle.properties", "OpenTheGate", "Open the gate", "HoldAndWait", "Hold the line\nand wait");
	}

	/** Locale: + of the admin panel, the language picked. */
	static void addLocale(Language language) {
		GameStart.click("Locale: +");
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof TextEditor && ((SelectBox) widget).labels.size == Language.LANGUAGES.length + 1) {
				((SelectBox) widget).select(List.of(Language.LANGUAGES).indexOf(language) + 1); // 0 is n/a
			}
		}
		GameStart.click("Create");
		GameStart.click("Cancel");
	}

	/** Upload... of the admin panel: a file of these keys and texts in the developer's i18n folder, picked. */
	static void upload(String name, String... keysAndTexts) {
		PropertyMap texts = new PropertyMap();
		for (int i = 0; i < keysAndTexts.length; i += 2) texts.put(keysAndTexts[i], keysAndTexts[i + 1]);
		((ResolvedFile) AppHelpers.findGearDirectory("i18n")).handle.child(name).writeString(PropertyMap.format(texts, false), false, "UTF-8");
		GameStart.click("Upload...");
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof FileTable) {
				FileTable files = (FileTable) widget;
				for (int i = 0; i < files.size(); i++) {
					if (name.equals(files.rowAt(i).text)) files.setSelected(i, true);
				}
			}
		}
		GameStart.click("OK");
	}

	@Test
	public void anAdminUploadsALocalesBundleUnderItsLocaleAndIsRefusedAWronglyNamedFile() {
		openCentre("boss", "Secret-Pass-123!");
		GameStart.click("Admin...");
		addLocale(Language.FR);
		java.util.Map<TextSource, ServiceKey> phrases = server.catalogue(MarkerValue.START).phrases;
		upload("msg_bundle_fr.properties", "OpenTheGate", "Ouvre la porte");
		assertEquals("Ouvre la porte", phrases.get(new TextSource(MarkerValue.START, AppLocale.of(Language.FR, null), "OpenTheGate")).label);
		assertNull(LoginTest.shown("uploading")); // the status ended
		GameStart.click("Admin..."); // Upload... closed it
		upload("msg_bundle_pt_BR.properties", "OpenTheGate", "Abra o portao");
		assertEquals("Abra o portao", phrases.get(new TextSource(MarkerValue.START, AppLocale.of(Language.PT, Country.BR), "OpenTheGate")).label);

		GameStart.click("Admin...");
		upload("messages_fr.properties", "OpenTheGate", "Ouvrez la porte");
		assertNotNull(LoginTest.shown("You have selected the wrong file"));
		assertEquals(2, phrases.size());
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
			if ("HoldAndWait".equals(list.rowAt(i).text)) list.setSelected(i, true);
		}
		// the form asks for the phrase's lock; Submit shows once the list's next load brings it (every 10 s)
		TranslationPanel2 form = (TranslationPanel2) ((SettingsPanel7) ((LayoutSource) ((EntityRowBinder) ((FilterPanel) ((StateRefresher) list.listener).target).actionHandler.target).context).owner).keyList.owner;
		for (int i = 0; i < 1500 && form.submitButton.getVisibility() != Visibility.VISIBLE; i++) GameStart.frames(1);
		assertEquals(Visibility.INVISIBLE_GONE, form.lockingStatus.getVisibility());

		TextSource hold = new TextSource(MarkerValue.START, AppLocale.of(Language.DE, null), "HoldAndWait");
		java.util.Map<TextSource, ServiceKey> phrases = server.catalogues.get(MarkerValue.START).phrases;
		form.translateHint.setText("Halte die Linie und warte"); // not the source text's line break
		GameStart.click("Submit");
		assertNotNull(LoginTest.shown("Wrong number of line breaks."));
		assertNull(phrases.get(hold).label);
		GameStart.click("OK");

		form.translateHint.setText("Halte die Linie\nund warte");
		GameStart.click("Submit");
		assertEquals("Halte die Linie\nund warte", phrases.get(hold).label);
		// listed among the translated phrases (the key list's filter)
		FilterPanel filter = (FilterPanel) ((StateRefresher) list.listener).target;
		filter.filterSelector.select(2);
		GameStart.frames(5);
		for (int i = 0; i < list.size(); i++) {
			assertEquals(list.rowAt(i).text, "HoldAndWait".equals(list.rowAt(i).text) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE, list.getChildAt(i).getVisibility());
		}
	}
}
