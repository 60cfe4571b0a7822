package unnamed;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class SettingsPageTest {

	@After
	public void noProxy() {
		LayoutBase.applyProxySettings(null);
	}

	/** The first widget of the type in the tree under root (or in all widgets) that passes the test. */
	static <T> T first(Content root, Class<T> type, Predicate<T> test) {
		List<Content> all = new java.util.ArrayList<>();
		if (root == null) all = GameStart.widgets(); else collect(root, all);
		for (Content c : all) if (type.isInstance(c) && test.test(type.cast(c))) return type.cast(c);
		return null;
	}

	static void collect(Content c, List<Content> all) {
		all.add(c);
		for (int i = 0; i < c.getChildCount(); i++) collect(c.getChild(i), all);
	}

	static Predicate<TextWidget2> says(String text) {
		return w -> w.text != null && w.text.toString().startsWith(text);
	}

	/** Toggles the check box of the settings row with this caption, as a touch does. */
	static void toggleRow(String caption) {
		GameDisplayOptionsPanel row = null;
		for (Content c : GameStart.widgets()) {
			if (c instanceof GameDisplayOptionsPanel && first(c, TextWidget2.class, says(caption)) != null && first(c, PressableButton.class, b -> true) != null) row = (GameDisplayOptionsPanel) c;
		}
		PressableButton box = first(row, PressableButton.class, b -> true);
		box.toggled = !box.toggled;
		box.listener.activate();
	}

	/** Presses a button that has no caption, as GameStart.click presses one that has. */
	static void press(Button button) {
		button.action.setState(true, false);
		button.action.setState(false, false);
		if (button.runnable != null) button.runnable.run();
		GameStart.frames(10);
	}

	/** Fills the open proxy form's host and port and presses Apply. */
	static void applyProxy(String host, String port) {
		SettingsPanel5 form = (SettingsPanel5) first(null, ConfigPanel2.class, c -> c.owner instanceof SettingsPanel5).owner;
		form.hostField.setText(host);
		form.portField.setText(port);
		GameStart.click("Apply");
	}

	/** The Tooltip Delay list of the Settings page shown last. */
	static SelectBox delays() {
		SelectBox last = null;
		for (Content c : GameStart.widgets()) if (c instanceof SelectBox && ((SelectBox) c).listener instanceof SettingsApplier2 && ((SettingsApplier2) ((SelectBox) c).listener).kind == 0) last = (SelectBox) c;
		return last;
	}

	@Test
	public void settingsShowItsSectionsAndTabsTakeAProxyAndKeepChanges() throws Exception {
		GameStart.toMenu();
		GameStart.click("Settings");
		for (String section : new String[] {"Display Options", "Audio Options", "Input Options", "System Options", "Debug Options"}) {
			assertNotNull(section, first(null, TextWidget2.class, says(section)));
		}
		toggleRow("Render FPS");
		toggleRow("Device Vibrations");
		delays().select(15); // a tooltip delay of 1500ms, which the page built again (below) keeps

		// the proxy choice "Custom..." opens the proxy form; Apply takes a proxy that the next request goes through
		try (ServerSocket proxy = new ServerSocket(0)) {
			first(null, SelectBox.class, b -> b.listener instanceof ProxyLoadTask).select(ProxyMode.PROXY.ordinal());
			GameStart.frames(10);
			applyProxy("localhost", String.valueOf(proxy.getLocalPort()));
			Thread request = new Thread(() -> {
				try {
					GameContext.fetchText(HttpMethod.GET, null, "http://server.test/raw/user-db/io-user/rw", null);
				} catch (Exception e) {
					// the reply is not what this test looks at
				}
			});
			request.start();
			proxy.setSoTimeout(10000);
			try (Socket connection = proxy.accept()) {
				assertEquals("GET http://server.test/raw/user-db/io-user/rw HTTP/1.1", new BufferedReader(new InputStreamReader(connection.getInputStream())).readLine());
			}
			request.join();
		}
		// the proxy row's pencil opens the form again; a port that is no number is refused and the proxy stays
		press(first(null, Button.class, b -> b.action instanceof ScheduledTask && ((ScheduledTask) b.action).kind == 1));
		applyProxy("localhost", "80x");
		assertNotNull(first(null, LinkBox.class, b -> b.model != null && b.model.render(FormatType.TEXT, AppLocale.EN).contains("Port number is invalid.")));
		String prefs = new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "cnf_user.pref").toPath()), "UTF-8");
		assertTrue(prefs, prefs.contains("render_fps=true") && prefs.contains("vibration=false") && prefs.contains("net_io_choice=proxy\nnet_io_choice_proxy=proxy://localhost:"));

		// History shows the release history, System the system report
		GameStart.click("History");
		GameStart.frames(150);
		assertNotNull(first(null, LinkBox.class, b -> b.model != null && b.model.render(FormatType.TEXT, AppLocale.EN).startsWith("Release History")));
		GameStart.click("Settings");
		assertEquals("1500ms", delays().getText().toString());
		GameStart.click("System");
		assertNotNull(first(null, TextWidget2.class, says("Application:")));

		// the next start reads the changed settings back
		GameStart.listener.dispose();
		GameStart.toMenu();
		GameSettings settings = (GameSettings) ClientState.session.screenFactory;
		assertTrue(settings.renderFps);
		assertFalse(settings.vibration);
		assertEquals(ProxyMode.PROXY, settings.netIoChoice);
		GameStart.click("Settings");
		assertEquals(1500L, settings.tooltipDelay);
		assertEquals("1500ms", delays().getText().toString());
		delays().select(51); // "disabled"
		GameStart.click("History");
		GameStart.click("Settings");
		assertEquals("disabled", delays().getText().toString());
		assertEquals(Long.MAX_VALUE, settings.tooltipDelay);
	}
}
