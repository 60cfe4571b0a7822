/*
 * Drives Maps & Modding end to end from the menu GameStart opens: the Modding page's sections, the
 * Translation Center, and the Download page's pack browser fed by a StandInServer. playersMap
 * builds a second pack from the shipped map with the game's own reader and writer, so the server
 * holds two packs the browser can search, sort and download. The server field is set only by tests
 * that start one and is stopped after each test.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Maps & Modding from MainActivity's start: its pages and what they show. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MapsAndModdingTest {

	StandInServer server;

	@After
	public void stop() {
		if (server != null) server.stop();
	}

	/**
	 * A player's map on the server besides the shipped one: the shipped bundle read and written back with the game's
	 * own reader and writer under another id (made later), title and scenario name.
	 */
	static byte[] playersMap() throws Exception {
		java.nio.file.Path dir = java.nio.file.Paths.get("..", "src", "main", "assets", "user_aoc", "map");
		byte[] shipped;
		try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.list(dir)) {
			shipped = java.nio.file.Files.readAllBytes(files.filter(f -> f.toString().endsWith(".map")).findFirst().get());
		}
		Object[] read = new Object[1];
		ActionDispatcher3.getInstance().dispatch(2, null, new TaggedCallback2(read, (byte) 10), new ByteSource(shipped), false, false);
		ScenarioMap map = (ScenarioMap) read[0];
		// A fixed time-based id; the newest-first sort checked below relies on the creation time
		// this id carries.
		map.key = new PackProperty(TimeUuid.create(1800000000000L, 0, 1, ByteValue.CACHE[0], TimeUuid.fixedVariant));
		// The title is what browser rows show and what the lower-case search for "zinc" must
		// match.
		map.mapData.name = map.mapData.title = "Zinc Coast";
		// The name the New Game list is searched for once the pack is installed.
		map.getScenario(0).name = "Crossing";
		ChunkedBuffer bundle = new ChunkedBuffer(4096);
		ActionDispatcher3.getInstance().write(map, new BinaryWriter(new BlockBufferedOutput(bundle)));
		return bundle.toByteArray();
	}

	/** The titles of the browser's pack rows shown, in their order. */
	static List<String> packs(PackBrowserScreen browser) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < browser.bundleList.getChildCount(); i++) {
			Content row = browser.bundleList.getChild(i);
			// Only visible rows count, so rows a search hides are left out even if they stay in
			// the list.
			if (row instanceof ItemFormatter && row.isVisible()) titles.add(((ItemFormatter) row).title);
		}
		return titles;
	}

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

	@Test
	public void theTranslationSectionOpensTheTranslationCenter() {
		GameStart.toMenu();
		GameStart.click("Maps & Modding");
		GameStart.click("Modding");
		int panels = UiFactory.app.children.size;
		GameStart.click("Translation Center...");
		assertEquals(panels + 1, UiFactory.app.children.size);
		assertEquals("Translation Center", ((OptionPanel) UiFactory.app.children.get(panels)).title.toString());
		assertNotNull("the key's translation form", GameStart.find("Submit"));
	}

	@Test
	public void packsAreListedSearchedSortedAndADownloadedOneIsInstalledAndPlayable() throws Exception {
		server = StandInServer.start();
		server.trustIn();
		GameStart.toMenu();
		server.hold(playersMap(), ToggleState3.ENABLED);
		GameStart.click("Maps & Modding");
		GameStart.click("Download");
		PackBrowserScreen browser = null; // the Download page's, which lists every pack (no list mode)
		for (Content widget : GameStart.widgets()) {
			// Picks the browser with no load mode among those the shown rows point to; if several
			// match, the last one found wins.
			if (widget instanceof ItemFormatter && ((ItemFormatter) widget).listener.screen.loadMode == null) browser = ((ItemFormatter) widget).listener.screen;
		}
		assertEquals(2, packs(browser).size());
		// The listener's onFinish is called by hand after typing, as each key would do.
		browser.searchField.insertText("zinc"); // typed: each key ends in the field's listener
		browser.searchField.listener.onFinish();
		assertEquals(List.of("Zinc Coast"), packs(browser));
		browser.searchField.setText("");
		browser.searchField.listener.onFinish();
		// Index 3 of the sort box; a few frames pass so the list is reordered before it is read.
		browser.sortBox.select(3); // by name
		GameStart.frames(5);
		assertEquals(List.of("Twin Isles", "Zinc Coast"), packs(browser));
		browser.sortBox.select(1); // by created, the newest first
		GameStart.frames(5);
		assertEquals(List.of("Zinc Coast", "Twin Isles"), packs(browser));

		for (Content widget : GameStart.widgets()) {
			if (widget instanceof ItemFormatter && "Zinc Coast".equals(((ItemFormatter) widget).title)) {
				Button download = ((ItemFormatter) widget).settings.download;
				// A press then a release, as a tap on the Download button delivers.
				download.action.setState(true, false);
				download.action.setState(false, false);
			}
		}
		GameStart.frames(700); // the download starts 5 s after it is queued
		GameStart.click("Maps & Modding");
		GameStart.click("Modding");
		List<String> installed = new ArrayList<>();
		// Polls up to 20 times, 30 frames apart, since the install finishes in the background;
		// titles may repeat across rounds, which contains ignores.
		for (int i = 0; i < 20 && !installed.contains("Zinc Coast"); i++) {
			GameStart.frames(30);
			for (Content widget : GameStart.widgets()) {
				if (widget instanceof CampaignPanel) installed.add(((CampaignPanel) widget).campaign.game.getTitle());
			}
		}
		assertTrue(installed.contains("Zinc Coast"));
		GameStart.click("Maps & Modding");
		GameStart.click("Home");
		GameStart.click("Single Player");
		GameStart.click("New Game");
		for (int i = 0; i < 20 && SinglePlayerTest.shown("Crossing") == null; i++) GameStart.frames(50);
		assertNotNull("the downloaded map's scenario is listed", SinglePlayerTest.shown("Crossing"));
	}

	@Test
	public void thePacksWaitingForReviewAreAskedOfThePackApiAndNotListed() throws Exception {
		server = StandInServer.start();
		server.trustIn();
		GameStart.toMenu();
		// Held as PENDING, so the pack is reported as waiting for review; the returned
		// TrackedObject gives the id expected back.
		TrackedObject pending = server.hold(playersMap(), ToggleState3.PENDING);
		Object[] answer = new Object[1];
		((NetworkInitializer) App.session.appContext).packSource.saveAsync(new ErrorCallback() {
			public void onResult(Object result) { answer[0] = result; }
			public void logError(Exception e) { answer[0] = e; }
		});
		// Up to 100 frames for the asynchronous answer; if none comes, answer[0] stays null and
		// ids.count throws.
		for (int i = 0; i < 100 && answer[0] == null; i++) GameStart.frames(1);
		CountedCollection ids = (CountedCollection) answer[0];
		assertEquals(1, ids.count);
		assertEquals(pending.kind, ids.items.get(0));
		GameStart.click("Maps & Modding");
		GameStart.click("Download");
		List<String> listed = new ArrayList<>();
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof ItemFormatter) listed.add(((ItemFormatter) widget).title);
		}
		assertTrue(listed.contains("Twin Isles"));
		// The pending pack is asked for but not listed, while the shipped one still is.
		assertFalse(listed.contains("Zinc Coast"));
	}
}
