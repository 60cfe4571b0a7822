/*
 * Tests the keyboard option checkboxes and the investigation screen's loading: its progress label,
 * the analysis shown when no sessions are found, and the empty view shown when any of three
 * loading stages fails. The setup reuses another test class's client preparation.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvestigationProgressTest {
	@Before
	public void client() throws Exception {
		new DialogCommandsTest().client();
	}

	@Test
	public void keyboardCheckboxesSetTheirOwnSettingAndTheGlobalCopy() {
		GameSettings settings = new GameSettings();
		NetworkComponentsProvider session = new NetworkComponentsProvider();
		session.screenFactory = settings;
		PressableButton onscreen = new PressableButton(), system = new PressableButton();
		// The byte picks the setting the box drives: 0 for keyboardOnscreen, 1 for
		// keyboardOnscreenSystem.
		onscreen.listener = new CheckboxAction(session, onscreen, (byte) 0); // as the keyboard options screen wires them
		system.listener = new CheckboxAction(session, system, (byte) 1);
		settings.keyboardOnscreenSystem = true;
		onscreen.toggled = true;
		onscreen.listener.activate(); // what the box's release runs
		assertTrue(settings.keyboardOnscreen);
		// Activating the box also sets the global copy in GdxUtils, not only the settings field.
		assertTrue(GdxUtils.initialized);
		system.toggled = false;
		system.listener.activate();
		assertFalse(settings.keyboardOnscreenSystem);
		assertFalse(GdxUtils.debugEnabled);
		// Turning the system box off leaves the onscreen setting as it was.
		assertTrue(settings.keyboardOnscreen);
	}

	static InvestigationScreen screen() { // as the admin menu opens it: the progress label in the content box
		InvestigationScreen screen = new InvestigationScreen(MarkupText.dictionary);
		screen.contentBox.clear();
		// After the clear, the table is the box's only child, so child 0 shows which view is
		// current.
		screen.contentBox.addChild(screen.table, true);
		return screen;
	}

	@Test
	public void theInvestigationShowsItsProgressThenItsResult() {
		InvestigationScreen screen = screen();
		PurchaseContext loader = new PurchaseContext(screen, new NetworkComponentsProvider());
		loader.setProgress(0.0f);
		// The pattern accepts the percentage with or without decimals, so zero may print as 0% or
		// 0.0%.
		assertTrue(screen.table.text, screen.table.text.matches("loading\\.\\.\\. 0(\\.0+)?%"));
		loader.onProgress(0.55f);
		assertTrue(screen.table.text, screen.table.text.matches("loading\\.\\.\\. 55(\\.0+)?%"));
		// no sessions in the range: every stage passes on at once and the empty analysis is shown
		new CallbackTask2((byte) 5, loader, loader.session, false).onResult(0L);
		assertNotNull(screen.result);
		assertEquals(0, screen.result.groups.size);
		// The placeholder has taken the table's place as the box's first child.
		assertSame(screen.placeholder, screen.contentBox.getChild(0));
	}

	@Test
	public void aFailedInvestigationStageShowsTheEmptyView() {
		// Each stage gets a new screen and loader, so an earlier failure cannot carry over.
		for (int stage = 0; stage < 3; stage++) {
			InvestigationScreen screen = screen();
			PurchaseContext loader = new PurchaseContext(screen, new NetworkComponentsProvider());
			Exception offline = new Exception("offline");
			if (stage == 0) new CallbackTask2((byte) 5, loader, loader.session, false).onError(offline); // the session count
			else if (stage == 1) new FileDownloadTask(0L, 100L, loader.session, new GroupMerger(), loader).logError(offline); // the sessions
			else new LoadCallback(loader, 0L, new MapTexture[1], new GroupMerger(), loader.session, (byte) 1).onError(offline); // the accounts
			assertSame("stage " + stage, screen.placeholder, screen.contentBox.getChild(0));
		}
	}
}
