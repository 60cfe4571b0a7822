/*
 * Lays out a range input row: a preview panel plus start and end text fields placed side by side.
 * The fields go into a RangeInputPanel, and a forwarding layer holds that panel next to the
 * preview. getContent returns that layer.
 */
package unnamed;

public final class SliderLayout extends CoinsScreenBase
{
	public static final ComponentFactory5 STYLE = new ComponentFactory5((byte) 15);
	public static final ComponentFactory5 TYPE = STYLE;

	public final EntityRowBinder previewPanel;
	public final TextFieldHolder startField;
	public final TextFieldHolder endField;
	public final ForwardingLayer host;

	public SliderLayout(Context4 parent, DownloadQueue pClipboard)
	{
		super(parent, (byte) 9);
		
		GameUtil key = LabelFieldView.TYPE;
		previewPanel = new EntityRowBinder((MatchInfoPanel)parent.create(MatchInfoPanel.STYLE));
		// Both fields are built from the view cached under LabelFieldView.TYPE.
		startField = new TextFieldHolder((LabelFieldView)parent.getCachedFont(key));
		endField = new TextFieldHolder((LabelFieldView)parent.getCachedFont(key));
		
		{
			// The end field's font is scaled to width 10 before it is laid out.
			ScaledFont f = ScaledFont.scaledToWidth(endField.getTarget2(), 10.0F);
			endField.setTarget(f);
		}
		
		Alignment alignment = Alignment.LEFT;
		VerticalAlign verticalAlign = VerticalAlign.TOP;
		final HuffmanTable content = new RangeInputPanel(this, pClipboard);
		
		// Three columns: start field, a 1-unit gap, end field; both fields fill their space.
		content.setContent(
			new ColumnLayout("...",
				new Content[]{
					UiFactory.fill(UiFactory.wrap(startField)),
					UiFactory.hGap(1),
					UiFactory.fill(UiFactory.wrap(endField))
				}, (byte) 2));

		Orientation orientation = Orientation.HORIZONTAL;
		host = new ForwardingLayer(this);
		host.addChild(previewPanel, true); 
		// Content is shifted by -6 and sized 85 next to the preview.
		host.addChild(UiFactory.offset(-6,
				UiFactory.sized(85, content)), false); 
	}
	@Override
	public final Content getContent()
	{
		return host;
	}
}
