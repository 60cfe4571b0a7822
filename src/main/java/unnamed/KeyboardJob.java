package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

/**
 * Runs every frame on desktop, where a key released while the window had no focus never sends
 * its key-up: once libGDX reports no key held, the keys that the keyboard still holds down are
 * released on it.
 */
public final class KeyboardJob implements TimeGate {
	public final KeyboardSizeProvider keyboard;

	public KeyboardJob(KeyboardSizeProvider keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final long tryConsume(long time) {
		if (!Gdx.input.isKeyPressed(Input.Keys.ANY_KEY)) {
			KeyCode[] keys = KeyCode.VALUES;
			for (int i = 0; i < keys.length; i++) {
				if (this.keyboard.stage.isKeyDown(keys[i])) {
					this.keyboard.onCommand(keys[i], false);
				}
			}
		}
		return time;
	}
}
