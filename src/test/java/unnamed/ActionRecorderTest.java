/*
 * Tests ActionRecorder's modifier tracking against a clock the tests set by hand, and that undo on
 * a shared world throws without touching the recorded actions. The @Before hook registers a
 * platform whose getTimestamp returns the field now and whose enqueueWithLevel stores the task in
 * queued. Each test therefore sets the time by assigning now, and can check afterwards whether
 * anything was scheduled.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class ActionRecorderTest {
	private long now;
	private TimeGate queued;

	@Before
	public void platform() {
		GameContext.register(new PlatformBase() { // a settable clock and a task queue
			public long getTimestamp() { return now; }
			// Keeps only the last task enqueued; the undo test asserts it is still null after the
			// refusal.
			public void enqueueWithLevel(TimeGate task, SizeLevel level) { queued = task; }
			public boolean supportsType(StorageRoot r) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot r) { return 0; }
			public long getTotalSpace(StorageRoot r) { return 0; }
			public void dispose() {}
			public boolean isMainThread() { return true; }
		}, false);
	}

	@Test
	public void shiftPressAndReleaseCoverBothShiftKeys() {
		ActionRecorder keys = new ActionRecorder((byte) 26);
		assertFalse(keys.hasModifier());
		now = 5L;
		keys.setShiftState(true);
		// One shift change marks both the left and right shift keys down at once.
		assertTrue(keys.isKeyDown(KeyCode.SHIFT_LEFT) && keys.isKeyDown(KeyCode.SHIFT_RIGHT));
		assertTrue(keys.isShiftDown() && keys.hasModifier());
		assertFalse(keys.isCtrlDown() || keys.isAltDown());
		keys.setShiftState(false);
		assertFalse(keys.isShiftDown() || keys.hasModifier());
	}

	@Test
	public void aKeyPressedAtClockZeroStillCountsAsDown() {
		ActionRecorder keys = new ActionRecorder((byte) 26);
		// A timestamp of zero is the edge case checked here: Alt must still count as down, and
		// hasModifier must hold, for a press made at clock 0.
		now = 0L;
		keys.setKeyState(KeyCode.ALT_RIGHT, true);
		assertTrue(keys.isAltDown() && keys.hasModifier());
	}

	@Test
	public void undoOnASharedWorldIsRefusedAndKeepsTheActions() {
		ContextStack spec = new ContextStack(); // a full world copy needs a whole map: only the refusal runs here
		spec.stack = new ObjectList(8, 0);
		ActionResolver turn = new ActionResolver(null, spec, false, true, null);
		spec.stack.add("move");
		turn.provider.history.add(Boolean.TRUE);
		try {
			turn.state.undo(null, false);
			fail("undo on a shared world");
		} catch (BitmapRuntimeException expected) {}
		// The refused undo leaves the action stack and the provider's history at one entry each,
		// so the refusal changes nothing.
		assertEquals(1, spec.stack.size);
		assertEquals(1, turn.provider.history.size);
		assertNull(queued);
	}
}
