package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

/**
 * Undoes the input set-up of LibGdxPlatform.create when the platform is disposed.
 */
public final class InputEvents {
	public static void reset() {
		Gdx.input.setInputProcessor(null);
		Gdx.input.setCatchKey(Input.Keys.BACK, false);
	}
}
