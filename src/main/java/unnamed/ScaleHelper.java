package unnamed;

import com.badlogic.gdx.Gdx;

import java.nio.IntBuffer;

/**
 * The few raw GL calls that the texture and framebuffer code makes directly; they must run on the
 * render thread.
 */
public final class ScaleHelper {
	/**
	 * GL_TEXTURE_2D.
	 */
	public static final int TEXTURE_2D = 3553;

	private ScaleHelper() {
	}

	/**
	 * Binds the texture to the 2D target of the active unit; 0 unbinds.
	 */
	public static void bindTexture(int textureId) {
		Gdx.gl20.glBindTexture(TEXTURE_2D, textureId);
	}

	public static void enable(int capability) {
		Gdx.gl20.glEnable(capability);
	}

	public static void disable(int capability) {
		Gdx.gl20.glDisable(capability);
	}

	public static void blendFunc(int sourceFactor, int destinationFactor) {
		Gdx.gl20.glBlendFunc(sourceFactor, destinationFactor);
	}

	public static void setBlendFunc(int sourceFactor, int destinationFactor) {
		blendFunc(sourceFactor, destinationFactor);
	}

	public static void getIntegerv(int name, IntBuffer values) {
		Gdx.gl20.glGetIntegerv(name, values);
	}
}
