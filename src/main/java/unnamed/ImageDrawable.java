package unnamed;

/**
 * Draws through an optional target with an offset, keeping the target's attach count in step with
 * its own.
 */
public class ImageDrawable extends AbstractTileLayer implements Canvas2 {

	// number of attach calls not yet balanced by detach, replayed when the target changes
	public int depth = 0;

	public ImageDrawable(final Texture binding) {
		// A null binding gives a 0 by 0 drawable with no target.
		this(0, 0, binding != null ? ((RefCountedBitmap) binding).width : 0, (binding != null ? ((RefCountedBitmap) binding).height : 0),
				binding);
	}

	@Override
	public final void drawPiece(final Canvas3 ctx, final int left, final int top,
	final int width, final int height, final int x, final int y, final int width2, final int height2, final long time) {
		// Without a target, nothing is drawn.
		if(this.target != null) {
			// Only x and y are shifted by the offset; left and top pass through unchanged.
			this.target.drawPiece(ctx, left, top, width, height, x + this.offsetX, y + this.offsetY, width2, height2, time);
		}
	}

	@Override
	public void draw(final Canvas3 ctx, final int left, final int top, final int width, final int height, final long time) {
		// Draws the whole source region.
		this.drawPiece(ctx, left, top, width, height, 0, 0, this.width, this.height, time);
	}

	@Override
	public final void drawHighlight(final Canvas3 ctx, final int left, final int top, final int width, final int height, final int x,
	final int y, final int width2, final int height2) {
		this.drawPiece(ctx, left, top, width, height, x, y, width2, height2, 0L);
	}

	@Override
	public final void release() {
		--this.depth;
		if(this.target != null) {
			this.target.detach();
		}
	}

	@Override
	public final void retain() {
		++this.depth;
		if(this.target != null) {
			this.target.attach();
		}
	}

	/**
	 * When the target changes, the old target is detached depth times and the new one attached
	 * depth times, so the attach counts stay balanced. For example, with depth 2, swapping targets
	 * sends two detaches to the old target and two attaches to the new one.
	 */
	public final void configure(final int offsetX, final int offsetY, final int width, final int height, final Canvas2 target) {
		if(target != this.target) {
			if(this.target != null) {
				for(int i = 0; i < this.depth; ++i) {
					this.target.detach();
				}
			}
			this.target = target;
			if(target != null) {
				for(int j = 0; j < this.depth; ++j) {
					this.target.attach();
				}
			}
		}
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.width = width;
		this.height = height;
		this.minimum = width;
		this.maximum = height;
	}

	@Override
	public final int widthFor(final int i) {
		// The width that keeps the region's proportion for height i.
		return AppUtils.inverseProportion(i, this.width, this.height);
	}

	@Override
	public final int getWidth() {
		return this.width;
	}

	@Override
	public final int heightFor(final int i) {
		return AppUtils.scaleProportionally(i, this.width, this.height);
	}

	@Override
	public final int getHeight() {
		return this.height;
	}

	public ImageDrawable(final int offsetX, final int offsetY, final int width, final int height, final Canvas2 target) {
		this.configure(offsetX, offsetY, width, height, target);
	}

	public Canvas2 target;
	public int offsetX;
	public int offsetY;

	public int width;
	public int height;
	/**
	 * The region's width and height under the names the keyboard key centres its knob icon by
	 * (KeyboardKey); set with width and height in configure.
	 */
	public int minimum, maximum;
	/**
	 * The icon index that the inquiry dialog sets on its avatar icon (InquiryDialog: 16 for a release,
	 * 0 for any other bulletin); a plain field, which the drawing does not read.
	 */
	public int index;
}
