package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

	@Test
	public void mainActivityStartsToTheMainMenu() {
		MainMenuState menu = GameStart.toMenu();
		assertNotNull("the main menu is shown", menu);
		StringBuilder home = new StringBuilder();
		for (ButtonLabel entry : GameStart.entries()) {
			home.append(home.length() > 0 ? "," : "").append(entry.item.caption);
			assertTrue(entry.item.caption + " is laid out as a row", entry.width > entry.height && entry.height > 0);
		}
		assertEquals("Single Player,Multiplayer,Maps & Modding,Settings,Guide", home.toString());
		MenuNode homeNode = menu.controller;
		for (String entry : new String[] {"Single Player", "Multiplayer", "Maps & Modding", "Settings", "Guide"}) {
			GameStart.click(entry);
			assertEquals(entry, menu.controller.toString());
			GameStart.click("Home");
			assertEquals(homeNode, menu.controller);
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
	}
}
