package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Maps & Modding from MainActivity's start: its pages and what they show. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MapsAndModdingTest {

	static List<String> headers() {
		List<String> headers = new ArrayList<>();
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof HeaderLabel) headers.add(GameStart.caption(widget));
		}
		return headers;
	}

	@Test
	public void theModdingPageShowsItsSections() {
		GameStart.toMenu();
		GameStart.click("Maps & Modding");
		GameStart.click("Modding");
		assertEquals("Modding", GameStart.menu().controller.toString());
		assertTrue(headers().containsAll(List.of("Translation", "Our Games", "Installed Bundles")));
	}
}
