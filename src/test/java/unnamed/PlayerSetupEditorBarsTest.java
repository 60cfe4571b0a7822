/*
 * Runs under Robolectric with a stub Android platform registered and a default theme built before
 * each test. One test checks which classes two factory keys of the root context produce. The other
 * takes a cached map screen, builds the editor's left bar on it and binds a document. It then
 * follows that document into the scenario screen, its two panels and its drawing state, and
 * unbinds it again.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class) // the built-in theme logs through android.util.Log
public class PlayerSetupEditorBarsTest {
	@Before
	public void platform() {
		// The stub reports itself ready, gives a time of 1000, describes an Android device and
		// offers no storage.
		GameContext.register(new PlatformBase() { // an Android client, no device
			public boolean supportsType(StorageRoot r) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot r) { return 0; }
			public long getTotalSpace(StorageRoot r) { return 0; }
			public void dispose() {}
			public boolean isReady() { return true; }
			public long currentTime() { return 1000L; }
			public DeviceInfo getPlatformInfo() { return new DeviceInfo(null, null, PlatformType.ANDROID, null, null, null, null, null, null, null, 0L); }
		}, false);
		// Loads libGDX's native libraries before the theme is built.
		com.badlogic.gdx.utils.GdxNativesLoader.load();
		AppContext.theme = new DefaultTheme();
		AppContext.shareTheme();
	}

	@Test
	public void theHotseatSetupGetsItsPlayerPanelAndTheShopItsPurchaseScreen() {
		// new PlayerSetupScreen(count) casts what the type key gives to the player panel
		assertEquals(GameMapPanel.class, AppContext.ROOT.obtain(GameMapPanel.FACTORY).getClass());
		// The purchase key must produce a PurchaseScreen itself, not a subclass.
		assertEquals(PurchaseScreen.class, AppContext.ROOT.obtain(PurchaseScreen.purchaseKey).getClass());
	}

	@Test
	public void theMapBarBindsTheOpenDocumentToItsScenarioScreenAndThatScreensLayerFollowsIt() {
		// The map screen comes from the dictionary's cache by its key rather than being
		// constructed here.
		MapScreen3 map = (MapScreen3) MarkupText.dictionary.getCachedFont(MapScreen3.KEY);
		PlayerSetupScreen leftBar = new PlayerSetupScreen(map, (byte) 19); // as the editor (ModeDispatcher2) builds it
		// The scenario screen is reached through the map's viewport owner, so the bar and the
		// screen share the one map.
		ScenarioScreen scenario = (ScenarioScreen) map.viewport.owner;
		MapHost doc = new MapHost(null);
		// A zoom other than 1 lets the later check show that the scale really came from the
		// document.
		doc.zoom = 2f;
		leftBar.bind(doc);
		assertSame(doc, map.board);
		assertSame(doc, scenario.view);
		assertSame(doc, ((FrameEditorPanel) scenario.firstPanel.owner).owner);
		assertSame(doc, ((GameScreen4) scenario.secondPanel.owner).game);
		// One input pass copies the document's layer and zoom into the scenario's drawing state.
		scenario.layer.onInput(null); // each frame the picture takes the document and its zoom
		assertSame(doc.getLayer(), scenario.state.document);
		assertEquals(2f, scenario.state.scale, 0f);
		// Binding null clears the scenario's view and the second panel's game.
		leftBar.bind(null);
		assertNull(scenario.view);
		assertNull(((GameScreen4) scenario.secondPanel.owner).game);
	}
}
