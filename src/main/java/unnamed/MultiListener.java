/*
 * Fans each clear and update out to every listener in listeners, in list order; touch and reset
 * forward to the same calls under other names.
 */
package unnamed;

public final class MultiListener implements StateListener3, HasType {
	public final ObjectList listeners = new ObjectList(4, 0);

	@Override
	public final void onClear() {
		for (int i = 0; i < listeners.size; i++) {
			((StateListener3) listeners.get(i)).onClear();
		}
	}

	@Override
	public final void onUpdate(final int state, final boolean replay, final float speed, final int pointerId, final int clipCount) {
		for (int i = 0; i < listeners.size; i++) {
			((StateListener3) listeners.get(i)).onUpdate(state, replay, speed, pointerId, clipCount);
		}
	}

	// Names under which the game input handler passes on touches and resets them.
	public final void touch(final int pointer, final boolean down, final float pressure, final int x, final int y) {
		// Arguments pass through by position: pointer goes as state, down as replay, pressure as
		// speed, x as pointerId and y as clipCount.
		onUpdate(pointer, down, pressure, x, y);
	}

	public final void reset() {
		onClear();
	}

	@Override
	public final TextNode getType() {
		return TYPE;
	}

	public static final TextNode TYPE = new TextNode("Touch[i18n]: Touch", (byte) 6);
}
