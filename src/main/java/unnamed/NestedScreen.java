package unnamed;

/**
 * Screen node that can host one active child and reports its own tick and speed as a time source.
 */
public final class NestedScreen extends GlCanvas2D implements TimeSource, DrawSurface {
	public NestedScreen() {
		super(null);
	}

	/**
	 * Child, overlay and handle are released together; nothing happens without an active child.
	 */
	public final void disposeChild() {
		GlCanvas2D child = activeChild;
		if (child != null) {
			child.dispose();
			activeChild = null;
			// Assumes an overlay exists whenever a child is active, or this throws
			// NullPointerException.
			framebuffer.dispose();
			framebuffer = null;
			GlTexture handle = childHandle;
			if (handle != null) {
				handle.dispose();
				childHandle = null;
			}
		}
	}

	public final void resetState() {
		reset3();
		GlCanvas2D.boundTexture = null;
		GlCanvas2D.framebufferBound = false;
	}

	/**
	 * Before GL calls made outside the canvas (texture uploads, mipmaps): what is queued is drawn,
	 * and the texture and framebuffer are bound anew by the next draw.
	 */
	public final void flush() {
		flushState();
		GlCanvas2D.boundTexture = null;
		GlCanvas2D.framebufferBound = false;
	}

	/**
	 * Starts a frame of the window: every property and stack is back at its default and the
	 * framebuffer is bound anew by the first draw, whatever the previous frame or a texture upload
	 * left behind.
	 */
	public final void beginFrame() {
		resetState();
	}

	/** Ends the window's frame: what it queued is drawn into this canvas's framebuffer. */
	public final void endFrame() {
		flushState();
	}

	public final void ensureInit() {
		flush();
	}

	@Override
	public final long getTimestamp() {
		return lastTick;
	}

	/**
	 * Child is disposed before the parent's own teardown runs.
	 */
	@Override
	public final void dispose() {
		disposeChild();
		super.dispose();
	}

	@Override
	public final double getScale2() {
		return speed;
	}

	/** The size of the canvas, which the drawing code reads from the surface. */
	@Override
	public final int getWidth() {
		return viewportWidth;
	}

	@Override
	public final int getHeight() {
		return viewportHeight;
	}

	/** TimeSource's and Canvas's name for the tick. */
	@Override
	public final long getTimeMillis() {
		return lastTick;
	}

	@Override
	public final void clearScreen() {
		super.clearScreen();
		if (activeChild != null) activeChild.clearScreen();
	}

	/**
	 * The shader state is pushed with the same type, parameter and colours and the given style
	 * index, so the content drawn until popIndex sees that index.
	 */
	@Override
	public final void pushIndex(int index) {
		setShader(shaderType, shaderParam, shaderColorInt, shaderColor, index);
	}

	@Override
	public final void popIndex() {
		endLayer();
	}

	/**
	 * The screen as a picture (a drawing surface is also drawable): when it renders scaled, what it
	 * rendered into its offscreen texture (childHandle), drawn from the source box into the target
	 * box. A screen that renders straight to the window keeps no picture of itself and draws
	 * nothing.
	 */
	@Override
	public final void drawPiece(Canvas3 canvas, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight, long time) {
		RefCountedBitmap picture = getPicture();
		if (picture != null) {
			picture.drawPiece(canvas, x, y, width, height, srcX, srcY, srcWidth, srcHeight, time);
		}
	}

	@Override
	public final void drawHighlight(Canvas3 canvas, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight) {
		drawPiece(canvas, x, y, width, height, srcX, srcY, srcWidth, srcHeight, lastTick);
	}

	/**
	 * The offscreen texture as a bitmap over its whole area, made again when the texture changes,
	 * or null while there is none. The screen owns the texture (disposeChild frees it), so the
	 * bitmap is never released.
	 */
	public final RefCountedBitmap getPicture() {
		if (childHandle == null) {
			picture = null;
		} else if (picture == null || picture.owner != childHandle) {
			picture = new RefCountedBitmap(childHandle, 0, 0, childHandle.width, childHandle.height);
		}
		return picture;
	}

	/**
	 * Starts the tick that lastTick and speed were just set for. An atlas upload that drew from a
	 * temporary bitmap (TextureAtlasPacker sets paused and queues the bitmap in pendingAdds) is
	 * drawn now, before the frame resets the canvas, and the bitmaps it drew from are let go.
	 */
	public final void advanceTime() {
		if (!paused) {
			return;
		}
		flush();
		for (int i = 0; i < pendingAdds.size; i++) {
			((RefCountedBitmap) pendingAdds.get(i)).release(false);
		}
		pendingAdds.clear();
		paused = false;
	}

	/** The bitmap that getPicture last made over the offscreen texture. */
	public RefCountedBitmap picture;

	public boolean paused = false;
	public final ObjectList pendingAdds = new ObjectList(32, 0);
	public final ObjectList pendingRemovals = new ObjectList(32, 0);
	public long lastTick;
	public GlCanvas2D activeChild;
	public GlTexture childHandle;
	public double speed;
}
