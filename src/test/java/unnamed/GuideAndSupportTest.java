package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;

/**
 * From MainActivity's start: the Guide's pages show their documents, the Support dial's panel does what its entries
 * name, and the Error Reporter (Alt+F8, "Submit log files to developer") submits and names the developer's contact.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GuideAndSupportTest {

	/** The text of the documents shown: in the state's tree, the open panels and the popups that a panel holds. */
	static String documents() {
		StringBuilder text = new StringBuilder();
		documents(UiFactory.app, text);
		return text.toString();
	}

	private static void documents(Object widget, StringBuilder text) {
		if (widget instanceof LinkBox && ((LinkBox) widget).model != null) text.append(((LinkBox) widget).model).append('\n');
		if (widget instanceof Content) {
			for (int i = 0; i < ((Content) widget).getChildCount(); i++) documents(((Content) widget).getChild(i), text);
		}
		if (widget instanceof CompositeWidget) {
			documents(((CompositeWidget) widget).content, text);
			for (int i = 0; i < ((CompositeWidget) widget).children.size; i++) documents(((CompositeWidget) widget).children.get(i), text);
		}
	}

	/** The link (a FAQ question's answer or a community link) that shows this text. */
	static ExpandableText link(String text) {
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof ExpandableText && text.equals(String.valueOf(((ExpandableText) widget).text))) return (ExpandableText) widget;
		}
		throw new AssertionError("No link \"" + text + "\".");
	}

	@Test
	public void guidePagesShowTheManualTheApiAndTheCredits() {
		GameStart.toMenu();
		GameStart.click("Guide");
		GameStart.frames(120); // the page is built a second after it opens
		assertTrue(documents().contains("Game Manual"));
		GameStart.click("API");
		GameStart.frames(120);
		assertTrue(documents().contains("API Reference"));
		assertTrue(documents().contains("https://api.game1.example"));
		GameStart.click("Guide");
		GameStart.click("Credits");
		GameStart.frames(120);
		assertTrue(documents().contains("Release information for the application."));
	}

	@Test
	public void supportPanelContactsFaqAndCommunityLinks() {
		GameStart.toMenu();
		GameStart.click("Support");
		assertNotNull(GameStart.find("Contact..."));
		link("How to").listener.onMessage(null); // a release over the link
		GameStart.frames(5);
		assertTrue(documents().contains("Login Cross-Platform:"));
		ExpandableText forums = link("Forums");
		forums.listener.onMessage(forums.key);
		assertEquals(forums.key, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		GameStart.click("Contact...");
		assertEquals("the contact step closes the panel", null, GameStart.find("Contact..."));
	}

	@Test
	public void errorReporterSubmitsAndNamesTheDevelopersContact() {
		GameStart.toMenu();
		InputProcessor keys = Gdx.input.getInputProcessor();
		keys.keyDown(Keys.ALT_LEFT);
		keys.keyDown(Keys.F8);
		keys.keyUp(Keys.F8);
		keys.keyUp(Keys.ALT_LEFT);
		GameStart.frames(5);
		assertTrue(documents().contains("submit the application's log output"));
		GameStart.click("Submit");
		GameStart.frames(10);
		assertTrue(documents().contains("The error report has been submitted to the developer. Please also send an email to contact@game1.example"));
		assertTrue(reported().endsWith(": application log output"));
	}

	/** The heading of the last error report in the app's log, which names the app and the build's version. */
	static String reported() {
		List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("libGDX").stream().filter(l -> l.msg.startsWith("(I) ERROR REPORT")).collect(Collectors.toList());
		String report = reports.get(reports.size() - 1).msg;
		BuildInfo build = GameContext.platform().buildInfo;
		assertTrue(report, report.startsWith("(I) ERROR REPORT (" + build.appName + " " + build.buildNumber.toDotString() + "):") && build.appName != null);
		return report;
	}

	@Test
	public void theCrashScreensSubmitPutsTheStackTraceIntoTheLog() {
		GameStart.toMenu();
		((LibGdxPlatform) GameContext.platform()).showCrashReport(new IllegalStateException("a crash"));
		GameStart.click("SUBMIT Report");
		assertTrue(reported().contains("IllegalStateException: a crash"));
	}

	@Test
	public void aReturningPlayerIsOfferedTheRatingWhichOpensTheStorePage() throws Exception {
		// the review state of a player who installed eleven days ago and started the game seven times
		java.io.File conf = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "stat/review.conf");
		conf.getParentFile().mkdirs();
		PropertyMap stored = new PropertyMap(8);
		stored.putString("stat_created", new DateTime(System.currentTimeMillis() - 11 * 86400000L).toIsoString());
		stored.putString("stat_execute", "7");
		CharsetWriter out = new CharsetWriter(new XorFilterStream(new TrackedOutputStream(false, new java.io.FileOutputStream(conf), "review", null), (byte) 1), PasswordCipher.PRIMARY);
		out.writeString(PropertyMap.encode(stored, false));
		out.close();
		GameStart.toMenu();
		((android.app.Activity) Gdx.app).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		GameStart.click("Single Player");
		assertNotNull(GameStart.find("Rate our App?"));
		GameStart.click("\u2605 Rate me...");
		assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(),
				Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
	}
}
