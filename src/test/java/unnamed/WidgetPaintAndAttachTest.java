package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From MainActivity's start against the stand-in server: the menu's entries draw themselves (their captions, and the
 * Multiplayer entry's online count, which its drawing asks), and the Modding page's buttons are attached, hold their
 * icons loaded while shown and let go of them when the page is left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class WidgetPaintAndAttachTest {

	@Test
	public void entriesPaintTheirCaptionsAndOnlineCountAndTheModdingButtonsHoldTheirIcons() throws Exception {
		StandInServer server = StandInServer.start();
		server.trustIn();
		try {
			GameStart.toMenu();
			MainMenuItem multiplayer = (MainMenuItem) ((ButtonLabel) GameStart.find("Multiplayer")).item;
			for (int i = 0; i < 500 && multiplayer.cachedLabel == null; i++) GameStart.frames(1);
			assertEquals("Online: 1", multiplayer.cachedLabel);
			for (ButtonLabel entry : GameStart.entries()) assertEquals(entry.item.caption, String.valueOf(entry.cachedText));

			GameStart.click("Maps & Modding");
			GameStart.click("Modding");
			List<PictureProxy> icons = new ArrayList<>();
			for (Content widget : GameStart.widgets()) {
				if (widget instanceof Button) {
					Button button = (Button) widget;
					assertTrue(GameStart.caption(button) + " is attached", button.attached);
					if (button.stateDrawables[0] instanceof PictureProxy) icons.add((PictureProxy) button.stateDrawables[0]);
				}
			}
			assertFalse("the games' icons", icons.isEmpty());
			for (PictureProxy icon : icons) assertNotNull("an icon is loaded", icon.delegate);
			GameStart.click("Maps & Modding");
			GameStart.frames(70);
			for (PictureProxy icon : icons) assertEquals("the page left lets go of its icons", 0, icon.refCount);
		} finally {
			server.stop();
		}
	}
}
