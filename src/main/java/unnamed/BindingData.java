package unnamed;

/**
 * The style that a theme registers for a window's host (ViewBinding, under ViewBinding.KEY): its
 * two axes, the cursor it shows over the window, and the look of the captions it shows (padding,
 * font, font colour, position, fade and show durations, view), which ProfileNode builds its
 * caption overlay from.
 */
public final class BindingData implements ActionSupplier {
	public final Axis xAxis;
	public final Axis yAxis;
	public final LinkTarget listener;
	public final Insets2 padding;
	public final TextMeasurer textRenderer;
	public final int index;
	public final double scale;
	public final double offset;
	public final double ratio;
	public final Drawable handle;

	public BindingData(Axis xAxis, Axis yAxis, LinkTarget listener, Insets2 padding, TextMeasurer textRenderer, int index, double scale, double offset, double ratio, Drawable handle) {
		this.xAxis = xAxis;
		this.yAxis = yAxis;
		this.listener = listener;
		this.padding = padding;
		this.textRenderer = textRenderer;
		this.index = index;
		this.scale = scale;
		this.offset = offset;
		this.ratio = ratio;
		this.handle = handle;
	}

	@Override
	public final ModeDispatcher2 get() {
		return ViewBinding.KEY;
	}
}
