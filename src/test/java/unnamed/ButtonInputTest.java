/*
 * Drives a Button through key, disabled and pointer input and reads every effect from one ordered
 * log, heard. button() wires a proxy SoundPlayer that logs the invoked method's name, a Callback5
 * that logs "update" and "down/animate", and a runnable that logs "run", so each test can check
 * the order of sounds, state calls and the action.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ButtonInputTest {
	private final List<String> heard = new ArrayList<>();

	private Button button() {
		// Any SoundPlayer method only appends its own name and returns null, so the test sees
		// "play" without depending on the interface's other members.
		SoundPlayer sound = (SoundPlayer) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SoundPlayer.class }, (p, m, a) -> { heard.add(m.getName()); return null; });
		Button b = new Button(new IconLabelView(new LabelLayout(null, null, null, sound, null, null, null, 0, null,
				null, 0, null, null, 0, null, null, 0, null, null, 0, null, null, 0, null, null, 0, null, null)));
		b.action = new Callback5() {
			public void update() { heard.add("update"); }
			public void setState(boolean down, boolean animate) { heard.add(down + "/" + animate); }
		};
		b.runnable = () -> heard.add("run");
		return b;
	}

	@Test
	public void anActivationKeyPushesThenReleasesWithClickAndFiresTheAction() {
		Button b = button();
		b.focused = true;
		// A key other than the activation key is not consumed and leaves the log empty, so the
		// first entry checked below comes from SPACE.
		assertFalse(b.onKeyEvent(null, KeyCode.A, true));
		assertTrue(b.onKeyEvent(null, KeyCode.SPACE, true));
		assertEquals(MoveMode3.PUSH, b.state);
		assertTrue(b.onKeyEvent(null, KeyCode.SPACE, false));
		assertEquals(MoveMode3.NORM, b.state);
		assertTrue(heard.toString(), heard.contains("play"));
		assertEquals("true/true", heard.get(0));
		assertEquals("run", heard.get(heard.size() - 1));
		assertTrue(heard.contains("false/true"));
	}

	@Test
	public void aDisabledOrUnfocusedButtonIgnoresInputAndDropsItsPushedLook() {
		Button b = button();
		// Disabling must also clear the PUSH look set just above, and none of the refused inputs
		// may reach the sound, the action or the runnable.
		assertFalse(b.onKeyEvent(null, KeyCode.SPACE, true)); // not focused
		b.focused = true;
		b.state = MoveMode3.PUSH;
		b.setDisabled(true);
		assertFalse(b.canFocus());
		assertFalse(b.onKeyEvent(null, KeyCode.SPACE, true));
		assertFalse(b.onDragEvent(true, false, 0, 0, null));
		assertEquals(MoveMode3.NORM, b.state);
		b.setDisabled(false);
		assertTrue(b.canFocus());
		assertTrue(heard.isEmpty());
	}

	@Test
	public void aPointerOverTheButtonRollsItAndLeavingResetsItOnce() {
		Button b = button();
		b.width = 10;
		b.height = 10;
		assertTrue(b.onDragEvent(false, false, 5, 5, null));
		assertEquals(MoveMode3.ROLL, b.state);
		// Both points lie outside the 10 by 10 bounds, one right of x 10 and one left of x 0, and
		// both are consumed, yet the log ends with a single "update", so only the first exit
		// resets the look.
		assertTrue(b.onDragEvent(false, false, 12, 5, null));
		assertTrue(b.onDragEvent(false, false, -1, 5, null));
		assertEquals(MoveMode3.NORM, b.state);
		assertEquals("[update]", heard.toString());
	}
}
