package unnamed;

import com.badlogic.gdx.Gdx;

import java.nio.Buffer;

/**
 * An RGBA texture in GL memory. Every live texture is listed in instances (read as all, too) until
 * it is disposed, so the texture store can be reported and snapshotted. Must be made and disposed
 * on the render thread.
 */
public final class GlTexture {
	public static final ObjectList instances = new ObjectList();
	public static final ObjectList all = instances;

	private static final int TEXTURE_2D = 3553;
	private static final int RGBA = 6408;
	private static final int UNSIGNED_BYTE = 5121;

	public final int width;
	public final int height;
	public final FilterMode filter;
	/**
	 * The GL name of the texture, read as id as well.
	 */
	public final int handle;
	public final int id;

	/**
	 * Uploads the pixels (or leaves the texture empty when they are null). With repeat the texture
	 * wraps, otherwise it is clamped to its edges; a render target gets no mipmaps.
	 */
	public GlTexture(int width, int height, Buffer pixels, boolean repeat, FilterMode filter, boolean renderTarget) {
		this.width = width;
		this.height = height;
		this.filter = filter;
		this.handle = Gdx.gl20.glGenTexture();
		this.id = this.handle;
		ScaleHelper.bindTexture(this.handle);
		int wrap = repeat ? 10497 : 33071;
		Gdx.gl20.glTexParameteri(TEXTURE_2D, 10242, wrap);
		Gdx.gl20.glTexParameteri(TEXTURE_2D, 10243, wrap);
		boolean mipmap = filter == FilterMode.SMOOTH_MIPMAP && !renderTarget;
		int minFilter = filter == FilterMode.PIXELY ? 9728 : mipmap ? 9987 : 9729;
		int magFilter = filter == FilterMode.PIXELY ? 9728 : 9729;
		Gdx.gl20.glTexParameteri(TEXTURE_2D, 10241, minFilter);
		Gdx.gl20.glTexParameteri(TEXTURE_2D, 10240, magFilter);
		Gdx.gl20.glTexImage2D(TEXTURE_2D, 0, RGBA, width, height, 0, RGBA, UNSIGNED_BYTE, pixels);
		if (mipmap && pixels != null) {
			Gdx.gl20.glGenerateMipmap(TEXTURE_2D);
		}
		ScaleHelper.bindTexture(0);
		synchronized (instances) {
			instances.add(this);
		}
	}

	public void dispose() {
		synchronized (instances) {
			instances.removeValue(this);
		}
		Gdx.gl20.glDeleteTexture(this.handle);
	}
}
