package unnamed;

/**
 * Shifts a balloon's start by offset when applied.
 */
public final class DragTool2 extends FormattedMessage {
	public final int balloonIndex;
	public int offset;

	public DragTool2(final SceneGroup balloonMap, final BalloonPopup balloon) {
		super("Drag[i18n]: Drag");
		// The balloon is remembered by its index, so reordering the map's children before apply
		// would move a different balloon.
		this.balloonIndex = balloonMap.indexOfChild(balloon);
		this.offset = 0;
	}

	@Override
	public final void apply(final CanvasDocument comicContext, final Consumer2 consumer2) {
		final BalloonPopup b = this.applyDrag(comicContext, this.offset);
		if (consumer2 != null) {
			consumer2.setTool(b);
		}
	}

	/** Shifts the balloon by n more while the drag that recorded this action goes on. */
	public final BalloonPopup applyOffset(final CanvasDocument comicContext, final int n) {
		return this.applyDrag(comicContext, n);
	}

	public final BalloonPopup applyDrag(final CanvasDocument comicContext, final int n) {
		final BalloonPopup b = comicContext.comicSource.getChild(this.balloonIndex);
		// This changes the shared balloon in place, so each call shifts it again.
		b.startIndex += n;
		// a limited balloon that reaches the end of the movie becomes unlimited
		if (!b.isUnlimited() && comicContext.movieSource.getLength() <= b.startIndex + b.count) {
			b.count = Integer.MAX_VALUE;
		}
		return b;
	}
}
