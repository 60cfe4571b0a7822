/*
 * These tests check the payment screen's failure dialog, the rules for submitted translations, and
 * how release notes render. A stub platform reports that it is off the main thread and collects
 * every task passed to runOnUiThread into posted instead of running it, so the dialog the payment
 * screen posts can be inspected directly.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentAndTextChecksTest {
	private final ObjectList posted = new ObjectList(4, 0); // the dialogs posted to the UI thread (the test runs off it)

	@Before
	public void registerPlatform() {
		GameContext.register(new PlatformBase() {
			public boolean supportsType(StorageRoot root) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot root) { return 0; }
			public long getTotalSpace(StorageRoot root) { return 0; }
			public void dispose() {}
			public boolean isMainThread() { return false; }
			public void runOnUiThread(TimeGate task) { posted.add(task); }
			public DeviceInfo getPlatformInfo() { return new DeviceInfo(AppLocale.EN, null, PlatformType.UNKNOWN, null, null, null, null, null, null, null, 0L); }
		}, false);
		AppLocale.setCurrent(AppLocale.EN);
		com.badlogic.gdx.utils.GdxNativesLoader.load();
		AppContext.theme = new DefaultTheme(); // the widgets' look, and the font translations are measured with
		AppContext.shareTheme();
	}

	@Test
	public void anIncompletePaymentShowsAFailureAndHandsTheRequestNoPurchase() {
		// The sentinel lets the test tell a request that was never answered from one handed null.
		Object[] heard = { "nothing yet" };
		// The payment screen as ComponentFactory4 kind 27 makes it and the sale's answer (TaggedCallback3 kind 2) opens it.
		PaymentScreen screen = new PaymentScreen(AppContext.MAIN, (byte) 9);
		PopupScreen popup = new PopupScreen(screen, (byte) 17);
		screen.callback = new ActionHandler7(popup, (byte) 14);
		TaggedCallback2 request = new TaggedCallback2(heard, (byte) 10);
		popup.callback = new ResultCallbackHandler(new TaggedCallback3(null, "sale", (MapTexture) null, (Object) null, request, (byte) 2));
		// A null payment result counts as incomplete: the screen posts one failure dialog through
		// runOnUiThread rather than showing it.
		screen.showPaymentResult(null);
		assertEquals(1, posted.size);
		PendingOperation dialog = (PendingOperation) posted.get(0);
		assertSame(MessageType.FAILURE, dialog.choices);
		assertEquals("Purchase Incomplete", dialog.title.toString());
		assertTrue(dialog.action.render(FormatType.TEXT, AppLocale.EN).contains("no valid payment has been found"));
		// The request hears nothing while the dialog is open; closing it below hands the request
		// null, so no purchase.
		assertEquals("nothing yet", heard[0]);
		dialog.scope.reset(); // the message is closed
		assertNull(heard[0]);
	}

	/**
	 * Returns null when the translation is accepted, else the rejection key cut at its first '['.
	 * "Old." is passed as the earlier translation.
	 */
	private static String rejection(AppLocale locale, String source, String translation) {
		try {
			UiFactory.validateTranslation(locale, "no sizing", source, translation, "Old.");
			return null;
		} catch (TranslationException e) {
			return e.messageData.key.substring(0, e.messageData.key.indexOf('['));
		}
	}

	@Test
	public void aSubmittedTranslationKeepsParametersTagsLinesAndPunctuation() {
		AppLocale en = AppLocale.EN, ja = new AppLocale(Language.JA, null);
		assertEquals("NoTranslationETC", rejection(en, "New.", ""));
		// A translation equal to the earlier one, "Old.", is rejected like an empty one.
		assertEquals("NoTranslationETC", rejection(en, "New.", "Old."));
		// A missing {0} and a missing named parameter such as {ITER} give different keys.
		assertEquals("NoTranslationParaXETC", rejection(en, "Attack {0} now.", "Angriff jetzt."));
		assertEquals("NoTranslationParaYETC", rejection(en, "Turn {ITER}.", "Zug."));
		assertEquals("NoTranslationTagsMissingOrWrongETC", rejection(en, "Press {BOLD}Go{/BOLD}.", "Drücke Los."));
		// Both tags are present but in reverse order, which is still rejected.
		assertEquals("NoTranslationTagsMissingOrWrongETC", rejection(en, "Press {BOLD}Go{/BOLD}.", "Drücke {/BOLD}Los{BOLD}."));
		assertEquals("NoTranslationWrongLineBreaksETC", rejection(en, "One.\nTwo.", "Eins. Zwei."));
		assertEquals("NoTranslationWrongPunctuationsETC", rejection(en, "Done.", "Fertig"));
		assertEquals("NoTranslationWordCapitalizationETC", rejection(en, "Done.", "fertig."));
		assertNull(rejection(en, "Press {BOLD}Go{/BOLD} for {0}.", "Drücke {BOLD}Los{/BOLD} für {0}."));
		// The Japanese text without a final period is accepted, so the punctuation rule differs by
		// locale.
		assertNull(rejection(ja, "Done.", "完了"));
		assertNull(rejection(en, "", "Hallo")); // an empty English text: the translation is taken unchecked
	}

	@Test
	public void releaseNotesListEntriesWithTheirKeysEmphasized() {
		ReleaseNotes notes = new ReleaseNotes();
		notes.versionLabel = "New";
		// In the first entry only the text before the first colon is bolded and colored; later
		// colons and braces stay as they are.
		notes.entries = new ObjectList(new Object[] {"Maps: more {maps}: bigger", "Faster start"});
		Document doc = Document.create(8, null);
		notes.writeTo(doc);
		String text = doc.render(FormatType.BB_CODE, AppLocale.EN);
		assertEquals("New\n\n[list]\n[*][b][color=#E0E0E0]Maps[/color][/b]: more {maps}: bigger\n[*]Faster start\n[/list]\n\n", text);
		// Once a version and a publish date are set, a version line is written; only its fixed
		// prefix is asserted, not the rendered date.
		notes.version = new AlarmKey(2, 1, 0);
		notes.published = new DateTime(0L);
		doc = Document.create(8, null);
		notes.writeTo(doc);
		assertTrue(doc.render(FormatType.TEXT, AppLocale.EN).contains("Version 2.1.0: published on "));
	}
}
