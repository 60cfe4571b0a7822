/*
 * Drives the app through Robolectric to check single-player saves end to end. playATurn starts a
 * game on the shipped map, selects nation 0 in the lobby, joins and ends one turn. toSavedGames
 * backs out to the single-player list, and rowButton finds a listed save's button by the type of
 * its handler. Each test then loads, deletes or restores a save and checks the world, the listing
 * and the files under the app's sav directory. The helpers must run in this order, since each step
 * acts on the screen the previous one left.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Saved single player games from MainActivity's start, on the shipped map. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class SaveGameTest {

	/** The saved-games row's button (play or delete) whose handler is of this type. */
	static Button rowButton(Class<?> handler) {
		// Only the first matching panel counts, so with several saves listed only one row's button
		// comes back; the restore-point test searches by save name instead.
		for (ConfigPanel2 icon : SinglePlayerTest.all(ConfigPanel2.class)) if (handler.isInstance(icon.payload)) return ((RotatingButtonScreen) icon.owner).button;
		throw new AssertionError("no saved game is listed");
	}

	/** A new game on the shipped map, Redland joined, one turn ended. */
	static SinglePlayerGame playATurn() {
		SinglePlayerTest.setup();
		GameStart.click("Create Game");
		SinglePlayerGame game = SinglePlayerTest.play();
		StatePlay play = (StatePlay) ClientState.application.currentScreen();
		GameStart.frames(20);
		play.lobby.itemList.select(game.holder.getState().getNation(0));
		GameStart.frames(20);
		GameStart.click("Join");
		// Polls at most 100 times 10 frames for the ENTRY phase; if it never comes, the loop
		// simply ends and the turn is ended anyway.
		for (int i = 0; i < 100 && game.getStatus() != GamePhase.ENTRY; i++) GameStart.frames(10);
		PlayAgainstAiTest.endTurn(game);
		return game;
	}

	/** Leave Game, then Single Player: the saved-games list. */
	static void toSavedGames() {
		GameStart.click("Leave Game...");
		GameStart.click("Single Player");
		// Waits up to 20 rounds of 10 frames for the "Strait" row to appear; the assertion below
		// fails with its message if it never does.
		for (int i = 0; i < 20 && SinglePlayerTest.shown("Strait") == null; i++) GameStart.frames(10);
		assertNotNull("the saved-games list shows the game", SinglePlayerTest.shown("Strait"));
	}

	@Test
	public void aTurnSavesTheGameTheListShowsItAndLoadingItGivesBackTheWorld() {
		// Keeps the played game's world so that its serialized bytes can be compared with the
		// loaded game's below.
		GameWorld saved = playATurn().holder.getState();
		toSavedGames();
		SinglePlayerTest.press(rowButton(ActionHandler11.class));
		SinglePlayerGame loaded = SinglePlayerTest.play();
		GameWorld world = loaded.holder.getState();
		// Each ended turn advances the clock by one: one endTurn gives turn 1 here, and two give
		// turn 2 in the restore-point test.
		assertEquals(1, world.clock.turn);
		// Compares the serializer's bytes, so every field it writes must match between the saved
		// world and the loaded one.
		assertArrayEquals("the same world: turn, owners, armies, money", GameWorld.SERIALIZER.serialize(saved), GameWorld.SERIALIZER.serialize(world));
		for (int i = 0; i < 100 && loaded.getStatus() != GamePhase.ENTRY; i++) GameStart.frames(10);
		assertEquals("Redland", loaded.getCurrentPlayer().template.name);
	}

	@Test
	public void aDeletedSaveLeavesTheListWhichThenSaysNoSavedGames() {
		playATurn();
		toSavedGames();
		// ActionHandler7 marks the delete button; the following "Delete" click confirms the
		// removal.
		SinglePlayerTest.press(rowButton(ActionHandler7.class));
		GameStart.click("Delete");
		assertNull(SinglePlayerTest.shown("Strait"));
		assertNotNull(GameStart.find("No saved games."));
		// Only one save was made, so removing it must leave the sav directory with no files.
		assertEquals(0, new File(RuntimeEnvironment.getApplication().getFilesDir(), "sav").list().length);
	}

	@Test
	public void saveCopyMakesARestorePointThatLoadsBackToItsTurn() {
		SinglePlayerGame game = playATurn();
		GameStart.click("Game options panel.");
		// The options panel must report auto-save as enabled, which is where the second file
		// counted below comes from.
		assertNotNull(GameStart.find("Auto-Save Enabled!"));
		GameStart.click("Save Copy...");
		// The first TextBuffer on screen is taken to be the copy's name field.
		SinglePlayerTest.all(TextBuffer.class).get(0).setText("My Copy");
		GameStart.click("Enter");
		GameStart.click("Resume...");
		PlayAgainstAiTest.endTurn(game);
		assertEquals(2, game.holder.getState().clock.turn);
		toSavedGames();
		// Two files: the auto-saved game at turn 2 and the named copy made at turn 1.
		assertEquals(2, new File(RuntimeEnvironment.getApplication().getFilesDir(), "sav").list().length);
		Button copy = null;
		for (ConfigPanel2 icon : SinglePlayerTest.all(ConfigPanel2.class)) {
			// The loop does not break, so the last row named "My Copy" wins; if none matches, copy
			// stays null.
			if (icon.payload instanceof ActionHandler11 && "My Copy".equals(((Identifiable2) ((ActionHandler11) icon.payload).owner).getName())) copy = ((RotatingButtonScreen) icon.owner).button;
		}
		SinglePlayerTest.press(copy);
		// The copy was made before the second turn ended, so loading it gives turn 1 even though
		// the auto-save is already at turn 2.
		assertEquals("the restore point's turn", 1, SinglePlayerTest.play().holder.getState().clock.turn);
	}
}
