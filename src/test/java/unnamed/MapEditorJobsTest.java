package unnamed;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

import android.content.pm.ApplicationInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The map editor (Home > Maps & Modding > Modding > Editor) and the tools its menu bar opens: the Animator and Chess. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameStart.NoEglCheck.class, GameStart.DesktopFolders.class}, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MapEditorJobsTest {
	/** Opens the editor from the menu once the background load (that of the edit HUD images too) is done. */
	static void openEditor(boolean desktop) {
		openEditor(desktop, "Maps & Modding", "Modding", "Editor");
	}

	/** Opens the editor through the menu entries of these captions once the background load is done. */
	static void openEditor(boolean desktop, String... entries) {
		GameStart.desktop = desktop;
		// a fresh process: the tests share one, whose statics hold the last start's background load
		ClientSession.loaderStarted = false;
		DisposableCache.typeCache.clear();
		GameStart.toMenu();
		for (int i = 0; i < 500 && DisposableCache.get(SessionResources.TYPE) == null; i++) GameStart.frames(1);
		for (String entry : entries) GameStart.click(entry);
	}

	@After
	public void android() {
		GameStart.desktop = false;
	}

	/** The menu entry under this path of captions (each a prefix) in the menu bar of the given view. */
	static ActionItem menu(Content view, String... path) {
		MenuModel model = null;
		for (Content w : all(view)) if (w instanceof SceneView && ((SceneView) w).content != null) model = ((SceneView) w).content;
		ActionItem item = null;
		for (String caption : path) {
			item = null;
			for (int i = 0; i < model.items.size; i++) {
				ActionItem entry = (ActionItem) model.items.get(i);
				if (item == null && entry != null && entry.text.toString().startsWith(caption)) item = entry;
			}
			assertNotNull(caption, item);
			model = item.parent;
		}
		return item;
	}

	/** Chooses an entry as the popup menu's release over it does. */
	static void choose(Content view, String... path) {
		menu(view, path).performAction();
		GameStart.frames(30);
	}

	static List<Content> all(Content root) {
		List<Content> found = new ArrayList<>();
		found.add(root);
		for (int i = 0; i < found.size(); i++) {
			Content w = found.get(i);
			for (int c = 0; c < w.getChildCount(); c++) if (w.getChild(c) != null) found.add(w.getChild(c));
			if (w instanceof Adapter && ((Adapter) w).content.getContent() != null && !found.contains(((Adapter) w).content.getContent())) found.add(((Adapter) w).content.getContent());
		}
		return found;
	}

	static CompositeWidget top() {
		return (CompositeWidget) UiFactory.app.children.get(UiFactory.app.children.size - 1);
	}

	/** Presses a dialog's button as its release does. */
	static void press(Dialog dialog, int button) {
		((Button) dialog.children.get(button)).action.setState(false, true);
		GameStart.frames(30);
	}

	@Test
	public void onAndroidTheEditorEntrySaysItIsForDesktopInstallations() {
		openEditor(false);
		assertFalse(ClientState.application.currentScreen() instanceof MapStateEditor);
		Dialog message = (Dialog) top();
		assertEquals("Editor", message.title.toString());
	}

	@Test
	public void fileNewOpensTheSampleModsBundleConfigAsANewMapWhoseEditedProvinceIsSavedAndReopened() {
		openEditor(true);
		Content view = UiFactory.app.content;
		choose(view, "File", "New");
		press((Dialog) top(), 0); // the Bundle Maker's Continue
		pick("bundle.config");
		MapStateEditor editor = (MapStateEditor) ClientState.application.currentScreen();
		for (int i = 0; i < 300 && editor.campaign == null; i++) GameStart.frames(1);
		assertEquals("Twin Isles", editor.campaign.map.mapData.title.toString()); // the sample's template
		assertNull(editor.campaign.context); // a new map, bound to no file yet
		List<String> names = new ArrayList<>();
		for (int i = 0; i < editor.campaign.getScenario().regions.size(); i++) names.add(editor.campaign.getScenario().regions.nodeAt(i).customName);
		MultiplayerSetupScreen name = editProvince(view);
		name.setDisplayText("x".repeat(65));
		GameStart.click("Apply");
		String message = null;
		for (Content w : all(top().content)) if (w instanceof LinkBox) message = ((LinkBox) w).model.render(FormatType.TEXT, null);
		assertEquals("Name is too long (max. 64 characters).", message.trim());
		GameStart.click("OK");
		assertEquals(names.get(0), editor.campaign.getScenario().regions.nodeAt(0).customName); // refused
		name.setDisplayText("Northmoor");
		GameStart.click("Apply");
		// edited again: the Name field shows the new name, and ticking River keeps it
		assertEquals("Northmoor", editProvince(view).getText());
		PressableButton river = null;
		for (Content w : all(top().content)) if (w instanceof PressableButton) river = (PressableButton) w;
		river.toggled = true;
		GameStart.click("Apply");
		assertEquals("Northmoor", editor.campaign.getScenario().regions.nodeAt(0).toString());
		choose(view, "File", "Save As");
		press((Dialog) top(), 0); // Save under the map's own file name
		GameStart.frames(100);
		choose(view, "File", "Open");
		press((Dialog) top(), 0); // Continue without saving
		MapEditor created = editor.campaign;
		pick(ActionDispatcher3.getInstance().resolve(created.map.key));
		for (int i = 0; i < 300 && editor.campaign == created; i++) GameStart.frames(1);
		assertNotSame(created, editor.campaign);
		assertEquals("Twin Isles", editor.campaign.map.mapData.title.toString());
		assertEquals(created.map.mapInfo.provinces.size, editor.campaign.map.mapInfo.provinces.size);
		names.set(0, "Northmoor");
		for (int i = 0; i < names.size(); i++) assertEquals(names.get(i), editor.campaign.getScenario().regions.nodeAt(i).customName);
		assertTrue(editor.campaign.getScenario().regions.nodeAt(0).hasFeature(Biome.RIVER));
		assertEquals("Northmoor", editProvince(view).getText());
	}

	/** Clicks the first province with the edit tool (the panel's first), which opens Edit Province, and returns its Name field. */
	static MultiplayerSetupScreen editProvince(Content view) {
		MapStateEditor editor = (MapStateEditor) ClientState.application.currentScreen();
		Polygon shape = editor.campaign.map.geometry.polygonOf(editor.campaign.getScenario().regions.nodeAt(0));
		MapEditorHandler map = null;
		for (Content w : all(view)) if (w instanceof MapEditorHandler) map = (MapEditorHandler) w;
		GestureTracker pointer = new GestureTracker();
		map.onDragEvent(true, false, shape.averageA(), shape.averageB(), pointer);
		map.onDragEvent(false, false, shape.averageA(), shape.averageB(), pointer);
		GameStart.frames(30);
		for (Content w : all(top().content)) if (w instanceof MultiplayerSetupScreen) return (MultiplayerSetupScreen) w;
		throw new AssertionError("No Edit Province shows.");
	}

	@Test
	public void aDevelBuildsDevScreenOpensTheEditorWhoseAiRunnerPlaysAScenarioOfTheShippedMap() {
		RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		openEditor(true, "DEV. Screen");
		Content view = UiFactory.app.content;
		choose(view, "File", "New");
		press((Dialog) top(), 0);
		pick("bundle.config"); // the shipped map, as the sample mod holds it
		MapStateEditor editor = (MapStateEditor) ClientState.application.currentScreen();
		for (int i = 0; i < 300 && editor.campaign == null; i++) GameStart.frames(1);
		ScenarioListPanel scenarios = null;
		for (Content w : all(view)) if (w instanceof ScenarioListPanel) scenarios = (ScenarioListPanel) w;
		scenarios.table.setSelected(3, true); // the second scenario, after the template and the campaign
		GameStart.frames(10);
		assertEquals("First Steps", editor.campaign.map.getScenario(editor.campaign.getSelectedIndex()).name.toString());
		for (boolean playable : new boolean[] {true, false}) { // Edit the Selection: its dialog shows and saves Playable, both ways round
			GameStart.click("Edit the Selection.");
			EditScenarioWindow dialog = (EditScenarioWindow) top();
			assertEquals(Enabled.ENABLED, dialog.playableCheckbox.enabledState);
			assertEquals(!playable, dialog.playableCheckbox.toggled);
			dialog.playableCheckbox.toggled = playable; // the tap on Playable
			press(dialog, 0); // Update
			assertEquals(playable, editor.campaign.map.getScenario(editor.campaign.getSelectedIndex()).parent.networked);
		}
		choose(view, "Edit", "Scenario", "Simulate");
		GameStart.click("Run...");
		for (int i = 0; i < 1000 && GameStart.find("Run...") == null; i++) GameStart.frames(1); // Stop until the round ends
		String results = null;
		for (Content w : all(top().content)) if (String.valueOf(GameStart.caption(w)).startsWith("Results")) results = GameStart.caption(w);
		assertTrue(results, results.startsWith("Results (1 Rounds):\nRedland ") && results.contains("Blueland ") && results.contains("Greenland "));
	}

	/** Picks the file of that name in the file panel on top and presses OK. */
	static void pick(String name) {
		FileTable files = null;
		for (Content w : all(top().content)) if (w instanceof FileTable) files = (FileTable) w;
		for (int i = 0; i < files.size(); i++) if (files.rowAt(i).text.equals(name)) files.setSelected(i, true);
		press((Dialog) top(), 0);
	}

	@Test
	public void chessFromTheEditorTakesALegalMoveTheAiAnswersAndTheSavedGameReloads() {
		openEditor(true);
		assertTrue(ClientState.application.currentScreen() instanceof MapStateEditor);
		Content editor = UiFactory.app.content;
		choose(editor, "Tool", "Games", "Chess");
		BoardView board = board();
		ChessGame game = (ChessGame) board.session.renderer;
		drag(board, 4, 1, 4, 3); // e2-e4
		for (int i = 0; i < 300 && game.history.list.size < 2; i++) GameStart.frames(1);
		assertEquals(PieceType.PAWN, game.position.pieceAt(4, 3).type);
		assertEquals(2, game.history.list.size); // the AI answered
		String position = game.position.toString();
		drag(board, 4, 3, 4, 5); // e4-e6 is no pawn move
		assertEquals(position, game.position.toString());
		((OptionPanel) top()).dismiss();
		GameStart.frames(30);
		choose(editor, "Tool", "Games", "Chess");
		assertEquals(position, ((ChessGame) board().session.renderer).position.toString());
	}

	static BoardView board() {
		for (Content w : all(top().content)) if (w instanceof ScopedView && ((ScopedView) w).content instanceof BoardView) return (BoardView) ((ScopedView) w).content;
		throw new AssertionError("No board shows.");
	}

	/** Drags a piece from one square to another, at the squares the board draws (file and rank from 0). */
	static void drag(BoardView board, int fromFile, int fromRank, int toFile, int toRank) {
		BoardGrid grid = (BoardGrid) board.getContent();
		int size = Math.max(Math.min(grid.width, grid.height) / 8, 1), left = (grid.width - size * 8) / 2, top = (grid.height - size * 8) / 2;
		GestureTracker pointer = new GestureTracker();
		grid.onDragEvent(true, false, left + fromFile * size + size / 2, top + (7 - fromRank) * size + size / 2, pointer);
		grid.onDragEvent(false, false, left + toFile * size + size / 2, top + (7 - toRank) * size + size / 2, pointer);
		GameStart.frames(10);
	}

	@Test
	public void theAnimatorMakesATwoFrameClipAndExportsAGifAndAPngOfIt() throws Exception {
		openEditor(true);
		choose(UiFactory.app.content, "Tool", "Animator");
		Content animator = top().content;
		// the player's pictures in their home folder: a blue and a red square
		File home = GameContext.getPlatform().getFile(StorageRoot.STORE_HOME, "").handle.file();
		picture(new File(home, "blue.png"), 0xFF0000FF);
		picture(new File(home, "red.png"), 0xFFFF0000);
		choose(animator, "File", "New");
		press((Dialog) top(), 0); // Create: a 32 x 32 icon
		addLayer("red.png");
		choose(animator, "Tool", "Timeline", "Insert");
		Dialog insert = (Dialog) top();
		List<SelectBox> boxes = new ArrayList<>();
		for (Content w : all(insert.content)) if (w instanceof SelectBox) boxes.add((SelectBox) w);
		boxes.get(1).setSelectedIndex(1); // insert one step before the red frame
		press(insert, 0);
		addLayer("blue.png"); // the first step shows the new layer's frame
		choose(animator, "File", "Export", "Export GIF");
		choose(animator, "File", "Export", "Export .png");
		for (int i = 0; i < 200 && !new File(home, "export.png").exists(); i++) GameStart.frames(1);
		ImageReader gif = ImageIO.getImageReadersByFormatName("gif").next();
		gif.setInput(ImageIO.createImageInputStream(new File(home, "export.gif")));
		assertEquals(2, gif.getNumImages(true));
		assertColour(0xFF0000FF, gif.read(0).getRGB(2, 2)); // GIF colours are reduced to its palette
		assertColour(0xFFFF0000, gif.read(1).getRGB(2, 2));
		assertEquals(0xFF0000FF, ImageIO.read(new File(home, "export.png")).getRGB(2, 2));
	}

	static void picture(File file, int argb) throws Exception {
		BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < 8; y++) for (int x = 0; x < 8; x++) image.setRGB(x, y, argb);
		file.getParentFile().mkdirs();
		ImageIO.write(image, "png", file);
	}

	static void assertColour(int expected, int actual) {
		for (int shift = 0; shift < 32; shift += 8) assertEquals(expected >>> shift & 0xFF, actual >>> shift & 0xFF, 8);
	}

	/** Adds a layer (the timeline's "Add a new layer." button) with the picture of that name from the home folder. */
	static void addLayer(String name) {
		Content add = GameStart.find("Add a new layer.");
		Button button = (Button) ((Adapter) add.getChild(0)).content.getContent();
		button.action.setState(true, false);
		button.action.setState(false, false);
		GameStart.frames(30);
		Dialog layer = (Dialog) top();
		ImagePreview image = null;
		for (Content w : all(layer.content)) if (w instanceof ImagePreview) image = (ImagePreview) w;
		image.action.setState(true, false);
		image.action.setState(false, false);
		GameStart.frames(30);
		FileTable files = null;
		for (Content w : all(top().content)) if (w instanceof FileTable) files = (FileTable) w;
		for (int i = 0; i < files.size(); i++) if (files.rowAt(i).text.equals(name)) files.setSelected(i, true);
		press((Dialog) top(), 0); // OK
		press(layer, 0); // Create
	}
}
