/*
 * Passes pointer events to target.pressPoint and records the pointer position in target.sourceX
 * and sourceY. While the host's panel is visible and RecentFlags reports pressPoint enabled, each
 * move becomes a drag on the panel. The drag starts from the stream's press point and ends at the
 * pointer, relative to the panel. A focused Button or a disabled pressPoint clears the panel's
 * drag instead.
 */
package unnamed;

public final class MouseListenerAdapter implements ViewportListener {

	public final ScrollableController target;

	@Override
	public final void onRectChanged(int displayX, int displayY, int button, boolean overScrollPane) {
		// pressPoint hears the event before isEnabled is checked on it.
		target.pressPoint.onRectChanged(displayX, displayY, button, overScrollPane);
		target.sourceX = displayX;
		target.sourceY = displayY;
		TakeButtonPanel binding = target.host;
		if (binding.panel.isVisible()) {
			if (RecentFlags.isEnabled(target.pressPoint)) {
				// While a Button holds focus, the drag is dropped, though the position above is
				// still recorded.
				if (AppHelpers.app.focused instanceof Button) {
					binding.panel.onClear();
					return;
				}
				// Screen to panel-local coordinates: a panel at absolute x 100 and a pointer at
				// 130 give local x 30.
				int localX = displayX - binding.panel.getAbsoluteX(), localY = displayY - binding.panel.getAbsoluteY();
				Button control = binding.panel;
				MouseInput stream = target.stream;
				control.onDragEvent(stream.pressed[0], stream.pressed[1],
						localX, localY, target.pressPoint);
			} else {
				binding.panel.onClear();
			}
		}
	}

	@Override
	public final void onClear() {
		target.pressPoint.onClear();
		// A clear stores -1 for both coordinates, where the other events store the pointer
		// position.
		target.sourceX = -1;
		target.sourceY = -1;
		TakeButtonPanel binding = target.host;
		if (binding.panel.isVisible()) {
			// A clear ends the drag only when pressPoint is enabled, with no focus check.
			if (RecentFlags.isEnabled(target.pressPoint)) {
				binding.panel.onClear();
			}
		}
	}

	/**
	 * Zoom changes are ignored.
	 */
	@Override
	public final void onScale(float zoom) {

	}

	@Override
	public final void onResize(int displayX, int displayY) {
		// Handled the same way as onRectChanged.
		target.pressPoint.onResize(displayX, displayY);
		target.sourceX = displayX;
		target.sourceY = displayY;
		TakeButtonPanel binding = target.host;
		if (binding.panel.isVisible()) {
			if (RecentFlags.isEnabled(target.pressPoint)) {
				if (AppHelpers.app.focused instanceof Button) {
					binding.panel.onClear();
					return;
				}
				int localX = displayX - binding.panel.getAbsoluteX(), localY = displayY - binding.panel.getAbsoluteY();
				Button r = binding.panel;
				MouseInput stream = target.stream;
				r.onDragEvent(stream.pressed[0], stream.pressed[1]
						, localX, localY, target.pressPoint);
			} else
				binding.panel.onClear();
		}
	}

	public MouseListenerAdapter(ScrollableController source) {
		this.target = source;
	}
}
