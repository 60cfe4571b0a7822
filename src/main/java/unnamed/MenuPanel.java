/*
 * Builds a horizontal row holding a text header between two spacers of 5, with an icon button at
 * the right whose image comes from the grid builder; getContent returns that row. PANEL_STYLE,
 * FACTORY and TYPE all refer to one object.
 */
package unnamed;

public final class MenuPanel extends CoinsScreenBase {

	public static final TaskFactory PANEL_STYLE = new TaskFactory((byte) 23);
	public static final TaskFactory FACTORY = PANEL_STYLE;
	public static final TaskFactory TYPE = PANEL_STYLE;

	public final LinkBox header;
	public final Button button;
	public final BoxLayoutPanel content = UiFactory.createHorizontalBoxSpaced(4);

	public String title;

	public MenuPanel(Context4 yy, GridLayoutBuilder h) {
		super(yy, (byte) 9);
		header = new LinkBox(AppContext.INSTANCE.getTextBlockView());

		content.addChild(UiFactory.createHorizontalSpacer(5), false);
		content.addChild(header, true);
		content.addChild(UiFactory.createHorizontalSpacer(5), false);

		ColorFill gray80 = new ColorFill(-8355712);
		ColorFill gray90 = new ColorFill(-7303024);
		ColorFill grayA0 = new ColorFill(-6250336);
		ColorFill gray20 = new ColorFill(-14671840);
		// The button is 54 by 54 with zero insets and offsets; its seven fill arguments are two
		// each of gray80, gray90 and grayA0, then gray20 last.
		LabelLayout spec = new LabelLayout(Insets2.of(0, 0, 0, 0), BoxSize.ofSize(54, 54), IntOption.of(0),
				AppContext.INSTANCE.getSoundPlayer(), AppContext.INSTANCE.getTextMeasurer(), AppContext.INSTANCE.getTextMeasurer(),
				LabelPosition.TEXT_C_VIEW_L,
				0, Extent.ofOffset(0, 0), gray80,
				0, Extent.ofOffset(0, 0), gray80,
				0, Extent.ofOffset(0, 0), gray90,
				0, Extent.ofOffset(0, 0), gray90,
				0, Extent.ofOffset(0, 0), grayA0,
				0, Extent.ofOffset(0, 0), grayA0,
				0, Extent.ofOffset(0, 0), gray20);
		button = new Button(new IconLabelView(spec), null, null, null);
		// Both image slots get the same builder image.
		button.setImage(h.image);
		button.setSecondaryImage(h.image);
		// Clicks run a Listener2 bound to this panel in mode 10.
		button.action = new Listener2(this, (byte) 10);
		content.addChild(UiFactory.createRightTopBox(button), false);
	}

	@Override
	public Content getContent() {
		return content;
	}

}
