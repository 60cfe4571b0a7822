/*
 * Owns one OpenGL buffer object through libGDX's GL20 interface; the constructor creates and fills
 * it, and release deletes it. The constructor gets a name through a direct native-order IntBuffer
 * and uploads capacity bytes of data with the given usage while bound. It then unbinds target so
 * later calls do not write into this buffer. release unbinds target and deletes the name, and each
 * step ends with an error check.
 */
package unnamed;

import com.badlogic.gdx.Gdx;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public abstract class GlBuffer
{
	public final char	target;

	public final Buffer data;

	public final char	usage;

	public final int	handle;

	public GlBuffer(int target, int capacity, int usage, Buffer data)
	{
		this.target = (char) target;

		this.data = data;

		this.usage = (char) usage;

		IntBuffer buf = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();

		Gdx.gl20.glGenBuffers(1, buf);

		this.handle = buf.get(0);

		Gdx.gl20.glBindBuffer(target, this.handle);
		Gdx.gl20.glBufferData(target, capacity, data, usage);
		Gdx.gl20.glBindBuffer(target, 0);

		GameUtils.checkGlError("GL20Buffer(...)", false);
	}

	public final void release()
	{

		IntBuffer buf2 = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();

		buf2.clear();
		buf2.put(this.handle);
		buf2.flip();

		Gdx.gl20.glBindBuffer(this.target, 0);

		Gdx.gl20.glDeleteBuffers(1, buf2);

		GameUtils.checkGlError("GL20Buffer.end(...)", false);
	}

}
