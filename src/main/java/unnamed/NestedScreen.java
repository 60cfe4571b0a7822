package unnamed;

/**
 * Screen node that can host one active child and reports its own tick and speed as a time source.
 */
public final class NestedScreen extends ScreenNode implements TimeSource, DrawSurface {
	public NestedScreen() {
		super(null);
	}

	/**
	 * Child, overlay and handle are released together; nothing happens without an active child.
	 */
	public final void disposeChild() {
		ScreenNode child = activeChild;
		if (child != null) {
			child.destroy();
			activeChild = null;
			// Assumes an overlay exists whenever a child is active, or this throws
			// NullPointerException.
			overlay.detach();
			overlay = null;
			ScreenHandle handle = childHandle;
			if (handle != null) {
				handle.release();
				childHandle = null;
			}
		}
	}

	public final void resetState() {
		resetLayout();
		ScreenNode.focused = null;
		ScreenNode.focusLocked = false;
	}

	@Override
	public final long getTick() {
		return lastTick;
	}

	/**
	 * Child is disposed before the parent's own teardown runs.
	 */
	@Override
	public final void destroy() {
		disposeChild();
		super.destroy();
	}

	@Override
	public final double getSpeed() {
		return speed;
	}

	// The frame's time and speed under the names that the window and its widgets read as a
	// canvas (DrawSurface) and a frame (update).

	@Override
	public final long getTimestamp() {
		return lastTick;
	}

	@Override
	public final double getScale2() {
		return speed;
	}

	/** The size of the canvas, which the drawing code reads from the surface. */
	@Override
	public final int getWidth() {
		return width;
	}

	@Override
	public final int getHeight() {
		return height;
	}

	/** TimeSource's and Canvas's name for the tick. */
	@Override
	public final long getTimeMillis() {
		return lastTick;
	}

	@Override
	public final void refresh() {
		super.refresh();
		ScreenNode child = activeChild;
		if (child != null) child.refresh();
	}

	public boolean paused = false;
	public final ObjectList pendingAdds = new ObjectList(32, 0);
	public final ObjectList pendingRemovals = new ObjectList(32, 0);
	public long lastTick;
	public ScreenNode activeChild;
	public ScreenHandle childHandle;
	public double speed;
}
