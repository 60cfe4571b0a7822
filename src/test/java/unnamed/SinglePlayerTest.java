/*
 * Drives the game under Robolectric from the main menu into single-player games and checks the
 * game each path creates. start reaches the Single Player node, and setup goes on from there to
 * the shipped scenario's setup dialog. The widget helpers find and work the controls on screen:
 * shown matches captions, all collects widgets by type and press works a button. Each test clicks
 * the button that launches a game and then calls play, which waits for the play screen and returns
 * its SinglePlayerGame. play only works after such a click, since its assertion needs the play
 * screen's controls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Single player games from MainActivity's start (GameStart), on the map that ships with the game. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class SinglePlayerTest {

	/** The first widget whose caption starts with the text (a scenario button shows its player count after its name). */
	static Content shown(String start) {
		for (Content widget : GameStart.widgets()) {
			// The caption comes from a ButtonDragTracker's label, from a LinkBox's model when it
			// has one, and otherwise from GameStart.caption; widgets whose caption is null are
			// skipped.
			String caption = widget instanceof ButtonDragTracker ? ((ButtonDragTracker) widget).label.toString()
					: widget instanceof LinkBox && ((LinkBox) widget).model != null ? ((LinkBox) widget).model.toString() : GameStart.caption(widget);
			if (caption != null && caption.startsWith(start)) return widget;
		}
		// Returns null when nothing matches yet, so setup polls this until the scenario list has
		// loaded.
		return null;
	}

	/**
	 * Keeps the order of GameStart.widgets(), which the tests rely on when they take the newest
	 * dialog's controls counted from the end of the list.
	 */
	static <T> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Content widget : GameStart.widgets()) if (type.isInstance(widget)) found.add(type.cast(widget));
		return found;
	}

	/** A release over the button, then frames. */
	static void press(Button button) {
		// A pressed state and then a released state, as a tap gives; the runnable, if any, is then
		// run directly.
		button.action.setState(true, false);
		button.action.setState(false, false);
		if (button.runnable != null) button.runnable.run();
		GameStart.frames(30);
	}

	/** The main menu, once the background load has given the play screen its art (SessionResources). */
	static void start() {
		GameStart.toMenu();
		GameStart.click("Ignore Tutorial"); // Home's offer of it
		// Waits at most 100 rounds of 10 frames and stops as soon as SessionResources is cached;
		// if it never appears, the test goes on and fails later.
		for (int i = 0; i < 100 && DisposableCache.get(SessionResources.TYPE) == null; i++) GameStart.frames(10);
		GameStart.click("Single Player");
	}

	/** The game the play screen shows, once it shows with its controls. */
	static SinglePlayerGame play() {
		// Waits at most 20 rounds of 50 frames for StatePlay to become the current screen.
		for (int i = 0; i < 20 && !(ClientState.application.currentScreen() instanceof StatePlay); i++) GameStart.frames(50);
		assertNotNull("the play screen shows its controls", GameStart.find("Leave Game..."));
		// The cast holds only for single-player starts, which are the only ones these tests make.
		return (SinglePlayerGame) ((StatePlay) ClientState.application.currentScreen()).game;
	}

	/** Single Player, New Game, the Skirmish tab, the shipped map's scenario: its setup dialog. */
	static void setup() {
		start();
		GameStart.click("New Game");
		for (int i = 0; i < 20 && shown("Strait") == null; i++) GameStart.frames(50);
		assertNotNull("the shipped map's scenario is listed", shown("Strait"));
		// The cast assumes the Skirmish tab is a ButtonDragTracker; owner is the tab row and
		// owner.owner the tab set.
		ButtonDragTracker skirmish = (ButtonDragTracker) shown("Skirmish");
		// Selects the tab by its index in its row, then calls the tab set's change listener, as a
		// tap on the tab would.
		skirmish.owner.owner.select(skirmish.owner.indexOf(skirmish));
		skirmish.owner.owner.listener.onChange();
		GameStart.frames(30);
		// Passes the widget's full caption, which carries the player count after the name, to
		// click.
		GameStart.click(GameStart.caption(shown("Strait")));
		GameStart.frames(50);
	}

	@Test
	public void newGameListsTheShippedMapAndItsSetupStartsTheGame() {
		setup();
		GameStart.click("Create Game");
		SinglePlayerGame game = play();
		assertNull("the Game Setup window is closed", GameStart.find("Create Game"));
		GameWorld world = game.holder.getState();
		assertEquals("Strait", world.name);
		// The shipped scenario has three nations when nothing is customized.
		assertEquals(3, world.getNationCount());
		// A created scenario waits in SETUP until a human takes a nation.
		assertSame(GamePhase.SETUP, game.getStatus());
	}

	@Test
	public void theTurnPanelShowsTheTurnAboveTheGameDate() {
		setup();
		GameStart.click("Create Game");
		SinglePlayerGame game = play();
		TurnInfoPanel panel = ((StatePlay) ClientState.application.currentScreen()).turnPanel;
		String date = game.holder.getState().regions.calendar.toString();
		// nationLabel holds the clock's description of the turn.
		assertEquals(game.getClock().describe(game.getWorldSettings()), panel.nationLabel.text.toString());
		assertEquals(date, panel.turnLabel.text.toString()); // the expanded panel
		assertEquals(date, panel.dateLabel.text.toString()); // the collapsed one, beside the turn number
		assertTrue(GameStart.widgets().contains(panel.controller)); // and it is on the play screen
	}

	@Test
	public void hotseatRefusesMorePlayersThanNationsAndStartsWithTwoNamedPlayers() {
		setup();
		GameStart.click("  Customize...");
		// The newest child of the app is the nations dialog that Customize just opened.
		ParentPanel nations = (ParentPanel) (Object) UiFactory.app.children.get(UiFactory.app.children.size - 1);
		List<PressableButton> checks = all(PressableButton.class);
		// Unticking this box leaves two of the three nations in play.
		checks.get(checks.size() - 1).toggled = false; // Greenland out
		press(nations.button);
		SelectBox humans = null;
		// The box whose third entry starts with "3" is the hotseat player count; index 2 asks for
		// three players, one more than the two nations left.
		for (SelectBox box : all(SelectBox.class)) if (box.labels.size == 3 && String.valueOf(box.labels.get(2)).startsWith("3")) humans = box;
		humans.select(2);
		GameStart.click("Create Game");
		assertNotNull(shown("You have selected more hotseat players than there are nations in the game."));
		// Closes the refusal dialog with its button, so the setup dialog can be used again.
		press(((ParentPanel) (Object) UiFactory.app.children.get(UiFactory.app.children.size - 1)).button);
		// Index 1 asks for two hotseat players, which fits the two nations.
		humans.select(1);
		List<TextBuffer> names = all(TextBuffer.class);
		// The last three text buffers hold the player names; the first two of them name players 0
		// and 1.
		names.get(names.size() - 3).setText("Ann");
		names.get(names.size() - 2).setText("Bob");
		GameStart.click("Create Game");
		SinglePlayerGame game = play();
		assertEquals(2, game.holder.getState().getNationCount());
		assertEquals(2, game.holder.getAccountCount());
		assertEquals("Bob", ((GameSettings) ClientState.session.screenFactory).players[1].name);
	}

	@Test
	public void randomStartsAGameWithTheChosenObjectiveAndDifficulty() {
		start();
		GameStart.click("Random");
		List<SelectBox> boxes = all(SelectBox.class);
		// The second-to-last box picks the objective, the last one the AI difficulty.
		boxes.get(boxes.size() - 2).select(1); // Domination
		boxes.get(boxes.size() - 1).select(AiDifficulty.NORMAL_HARD.ordinal());
		GameStart.click("Start");
		SinglePlayerGame game = play();
		GameWorld world = game.holder.getState();
		assertTrue(world.listener instanceof DominationGoal);
		assertSame(AiDifficulty.NORMAL_HARD, world.settings.aiDifficulty);
		// Unlike a scenario, a random game starts in ENTRY with the local player to move.
		assertSame(GamePhase.ENTRY, game.getStatus());
		assertEquals(game.getLocalPlayer().key, game.getCurrentPlayer().civKey);
	}

	@Test
	public void theTutorialIsListedAndStartsOnTheShippedMap() {
		start();
		GameStart.click("Tutorial");
		GameStart.click("First Steps");
		SinglePlayerGame game = play();
		assertEquals("Redland", game.getCurrentPlayer().template.name);
		// The tutorial is played from account 1.
		assertEquals(new ByteWrapper(1), ((StatePlay) ClientState.application.currentScreen()).account);
	}
}
