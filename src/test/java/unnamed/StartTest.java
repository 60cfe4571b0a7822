package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts MainActivity (GameStart) up to the main menu: Home shows its five entries and its dial, each entry opens
 * its node and Back returns Home, and the Language, Login and Support dial buttons open their panels; with no server
 * up, the menu's online count fails once in its interval.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class StartTest {

	/** The update notices shown (each shows the release notes). */
	static int notices() {
		int n = 0;
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof LinkBox && ((LinkBox) widget).model != null && ((LinkBox) widget).model.render(FormatType.TEXT, AppLocale.EN).contains("Updated to Latest Release")) n++;
		}
		return n;
	}

	@Test
	public void mainActivityStartsToTheMainMenu() throws Exception {
		MainMenuState menu = GameStart.toMenu();
		assertNotNull("the main menu is shown", menu);
		StringBuilder home = new StringBuilder();
		for (ButtonLabel entry : GameStart.entries()) {
			home.append(home.length() > 0 ? "," : "").append(entry.item.caption);
			assertTrue(entry.item.caption + " is laid out as a row", entry.width > entry.height && entry.height > 0);
		}
		assertEquals("Single Player,Multiplayer,Maps & Modding,Settings,Guide", home.toString());
		MenuNode homeNode = menu.controller;
		// a fresh start offers the tutorial on Home; Ignore Tutorial ends the offer, also on returning Home
		assertNotNull("Home offers the tutorial", GameStart.find("Already familiar with gameplay?"));
		GameStart.click("Ignore Tutorial");
		assertNull(GameStart.find("Ignore Tutorial"));
		for (String entry : new String[] {"Single Player", "Multiplayer", "Maps & Modding", "Settings", "Guide"}) {
			GameStart.click(entry);
			assertEquals(entry, menu.controller.toString());
			GameStart.click("Home");
			assertEquals(homeNode, menu.controller);
			assertNull("no tutorial offer on returning Home", GameStart.find("Ignore Tutorial"));
		}
		for (String[] dial : new String[][] {{"Language", "Language"}, {"Login & Logout functionality.", "Login Dialog"}, {"Support", "Support"}}) {
			int panels = UiFactory.app.children.size;
			GameStart.click(dial[0]);
			assertEquals(dial[0] + " opens a panel", panels + 1, UiFactory.app.children.size);
			assertEquals(dial[1], ((OptionPanel) UiFactory.app.children.get(panels)).title.toString());
		}
		// the background load (play and editor assets) installs its results
		for (int i = 0; i < 400 && ModMusicAssets.tooltipView == null; i++) GameStart.frames(1);
		assertNotNull(DisposableCache.get(SessionResources.TYPE));
		assertNotNull(ModMusicAssets.tooltipView);
		// in 20 s of the game's clock the menu's online count, which no server answers, fails once
		GameStart.frames(200, 100);
		assertEquals(1, ShadowLog.getLogs().stream().filter(log -> log.msg.contains("Error obtaining ONLINE count via chat.")).count());
		GameStart.listener.pause();
		GameStart.listener.resume();
		GameStart.listener.render();
		GameStart.listener.pause();
		GameStart.listener.dispose();
		// after an update (the release last seen is older than this build's) the next start offers no tutorial and
		// shows the release notes once, and notes this build as seen
		File last = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stat/release.last");
		Files.write(last.toPath(), "0.9".getBytes());
		// a temporary file made more than a week ago is deleted at the next start
		ResolvedFile old = GameContext.current().fileFor(StorageRoot.STORE_TEMP, new TimeUuid((System.currentTimeMillis() - 8 * 86400000L) << 8, 0L) + ".tmp");
		old.handle.writeString("x", false);
		menu = GameStart.toMenu();
		assertFalse(old.exists());
		assertNull(GameStart.find("Ignore Tutorial"));
		assertEquals(1, notices());
		GameStart.click("Settings");
		GameStart.click("Home");
		assertEquals("Home", menu.controller.toString());
		assertEquals(1, notices());
		assertEquals("1.0.0", new String(Files.readAllBytes(last.toPath())));
	}
}
