package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From MainActivity's start against the stand-in server: the menu's entries draw themselves (their captions, and the
 * Multiplayer entry's online count, which its drawing asks), the Modding page's buttons are attached, hold their icons
 * loaded while shown and let go of them when the page is left, a dialog's frame is laid out in its window, and a start
 * that logs in at boot builds the menu's turned chat column.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class WidgetPaintAndAttachTest {
	StandInServer server;

	@Before
	public void start() throws Exception {
		server = StandInServer.start();
		server.trustIn();
		GameStart.toMenu();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void entriesPaintTheirCaptionsAndOnlineCountAndTheModdingButtonsHoldTheirIcons() {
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
	}

	@Test
	public void theSupportDialogsFrameIsLaidOutInItsWindow() {
		GameStart.click("Support");
		Content frame = ((OptionPanel) UiFactory.app.children.get(UiFactory.app.children.size - 1)).renderer.getChild(0);
		assertTrue("the dialog's frame is laid out", frame.getWidth() > 0 && frame.getHeight() > 0);
	}

	@Test
	public void aStartThatLogsInBuildsTheTurnedChatColumn() {
		server.create("bob", "Secret-3");
		LoginPanel2 panel = LoginTest.dialog();
		panel.usernameField.setText("bob");
		panel.passwordField.setText("Secret-3");
		panel.autoLoginCheckbox.toggled = true;
		panel.autoLoginCheckbox.listener.activate();
		GameStart.click("Login");
		LoginTest.until(() -> ((NetworkInitializer) ClientState.session.appContext).peerStore.isLoggedIn());

		GameStart.toMenu();
		LoginTest.until(() -> ((NetworkInitializer) ClientState.session.appContext).peerStore.isLoggedIn());
		assertFalse("the menu's entries", GameStart.entries().isEmpty());
		RotatedElement column = null;
		for (Content widget : GameStart.widgets()) if (widget instanceof RotatedElement) column = (RotatedElement) widget;
		assertNotNull("the chat column", column);
		assertTrue("the chat column is laid out", column.getWidth() > 0 && column.getHeight() > 0);
	}
}
