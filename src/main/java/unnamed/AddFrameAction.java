package unnamed;

/**
 * Adds one frame, with its position, size, tint, alpha and flags, to a layer of the edited movie.
 * The layer is kept by its index, so the action can be applied again to a copy of the document.
 */
public final class AddFrameAction extends FormattedMessage {
	public final int layerIndex;
	public final int start;
	public final int length;
	public final int left;
	public final int top;
	public final int width;
	public final int height;
	public final int color;
	public final byte alpha;
	public final byte flags;

	public AddFrameAction(InnerRecord layer, int start, int length, int left, int top, int width, int height, int color, byte alpha, byte flags) {
		super("AddFrame[i18n]: Add Frame");
		this.layerIndex = layer.getId();
		this.start = start;
		this.length = length;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.color = color;
		this.alpha = alpha;
		this.flags = flags;
	}

	@Override
	public final void apply(CanvasDocument context, Consumer2 consumer) {
		InnerRecord layer = context.movieSource.metadata.getLayer(this.layerIndex);
		TintedSprite frame = layer.insertFrame(this.start, this.length, this.left, this.top, this.width, this.height, this.color, this.alpha, this.flags);
		if (frame != null && consumer != null) {
			consumer.addItem(frame);
		}
	}
}
