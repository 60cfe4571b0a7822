package unnamed;

/**
 * The look of a scroll container (ScrollBar), as its style (ScrollPane) draws it: the insets that
 * the content keeps from each edge, which take in the track on its side, and whether content
 * smaller than the viewport is stretched to fill it.
 */
public interface Layout extends SelectionState2 {
	default int getLeftInset() {
		return getIndex();
	}

	default int getTopInset() {
		return getSize();
	}

	default int getRightInset() {
		return getCapacity();
	}

	default int getBottomInset() {
		return getOffset();
	}

	default boolean isFillViewport() {
		return isDirty();
	}
}
