/*
 * Builds a gift screen once in the constructor, inside a horizontal box spaced by 8. The box
 * holds, in order, a header column with the image, title and value, a spacer of 5, a row with the
 * price and balance, and a row with the gift button and a padded spend input. The widgets stay in
 * fields, so other code can update the labels and the image model after construction. Clicks on
 * the gift button and changes in the spend field reach this panel through tagged tasks, with tag
 * 24 for the button and tag 21 for the field.
 */
package unnamed;

/** Gift window. */
public final class GiftPanel extends CoinsScreenBase {
	/**
	 * Screen factory tag 22 identifies this screen kind.
	 */
	public static final ScreenFactory SPEC = new ScreenFactory((byte) 22);
	public CharSequence title;
	/**
	 * Root returned by getContent; every section below is added to it in a fixed order.
	 */
	public final BoxLayoutPanel container = AppHelpers.createHorizontalBoxSpaced(8);
	public final ImageModel model = new ImageModel();
	public final TextWidget2 priceLabel;
	public final TextWidget2 balanceLabel;
	public final TextWidget2 titleLabel;
	public final TextWidget2 valueLabel;
	public final ExpandableText spendField;
	public final MenuEntry giftButton;
	public TaggedTask clickListener;
	/**
	 * Holds the spend section with its padding layers; it also goes into the content row at the
	 * bottom.
	 */
	public final ComponentHandle layout;
	/** The product being gifted and the purchase flow it came from (a GiftSelection), as the spend field's listener reads it. */
	public final ValueSlot selection = new ValueSlot();

	@Override
	public final Content getContent() { return container; }

	public GiftPanel(IconLinkResolver context) {
		// Passes the resolver on with kind byte 9.
		super(context, (byte) 9);

		{
			TextBlock textstyle2 = AppContext.theme.createSelectionPanel();
			// The title and value labels use centred text, each on its own style instance, so
			// changing one does not affect the other.
			textstyle2.fillColor = Justification.CENTRED;
			this.titleLabel = new TextWidget2(textstyle2);
	
			TextBlock textstyle3 = AppContext.theme.createSelectionPanel();
			textstyle3.fillColor = Justification.CENTRED;
			this.valueLabel = new TextWidget2(textstyle3);
	
			AlignedLayout x6 = AppHelpers.createImageView(this.model);
			RadialProgressView ho = AppHelpers.createEmptySpacer();
			Content[] cs2 = {
				x6, ho, new SliderPanel(-16777216, AppHelpers.tinted(-2130706433, this.titleLabel)), new SliderPanel(-16777216, this.valueLabel)};
			Object defaultOption = GameDisplayOptionsPanel.DEFAULT_OPTION_TYPE;
			GameDisplayOptionsPanel vp = new GameDisplayOptionsPanel(".-..", cs2, (byte) 2);
			this.container.addChild(AppHelpers.wrap(vp), false);
	
			this.container.addChild(AppHelpers.createVerticalSpacer(5), false);
	
			Object oa = SelectionPanel.DEFAULT_ICON;
			// The price label's style uses zero insets on all four sides.
			final Insets2 DISABLE_INSETS2 = Insets2.of(0, 0, 0, 0);

			final FitMode JUSTIFY_POPULAR = FitMode.POPULAR;
			TextMeasurer fontMetrics = AppContext.theme.createTextMeasurer();
			TextStyle textStyle = TextStyle.create();
			textStyle.setColor(1862270976);
			CachedTextLayout textLayoutCache = CachedTextLayout.wrap(fontMetrics, textStyle);
			TextStyleLoader text2Style = new TextStyleLoader(DISABLE_INSETS2, textLayoutCache,
					-4144960, JUSTIFY_POPULAR, JUSTIFY_POPULAR, false);
			SelectionPanel frame = new SelectionPanel(text2Style);
			this.priceLabel = new TextWidget2(frame);
	
			this.balanceLabel = new TextWidget2(AppContext.theme.createSelectionPanel());
			TextMeasurer buttonMetrics = AppContext.theme.createTextMeasurer();
			TextStyle buttonStyle = TextStyle.create();
			buttonStyle.setBold(true);
			CachedTextLayout buttonLayout = CachedTextLayout.wrap(buttonMetrics, buttonStyle);
			// The gift button draws its label in bold through a cached layout over the theme's
			// text measurer.
			this.giftButton = new MenuEntry(this, AppContext.theme.createIconLabelView(), buttonLayout, (byte) 2);
			this.giftButton.setBackground(new MarginWrapper(new ModeRenderer(-14671840), 8, 8, 8, 8));
			// Tag 24 sends gift button presses back to this panel.
			this.giftButton.action = new UiActionTask(this, (byte) 24);
			
			SelectionPanel spendStyle = AppContext.theme.createSelectionPanel();
			StringBuilder sb = new StringBuilder();
			// Builds the field's caption from the translated "spend" with ": " appended.
			String spendText = Formatter.appendTranslation(LogSettings.logger, "spend[i18n]: spend", sb, ": ");
			TextWidget2 spendLabel = new TextWidget2(spendStyle, spendText);
			Object defaultListener = ExpandableText.DEFAULT_LISTENER;
			spendField = new ExpandableText(AppContext.theme.createFieldStyle(), null, null);
			// Tag 21 sends spend field changes to this panel, and that handler reads selection.
			spendField.listener = new TaggedTask(this, (byte) 21);

			Content[] rs = {
				AppHelpers.tinted(-2130706433, spendLabel), AppHelpers.createEmptySpacer(), spendField};
			GameDisplayOptionsPanel pnlLeftColumn = new GameDisplayOptionsPanel(".-.", rs, (byte) 1);

			int _w1 = 4;
			int _w2 = 6;
			int left2 = 2;
			int right3 = 3;
			// The padding is nested in three layers: 8, 8, 5, 5 around the spend column, then a
			// background, then an outer padding of 4, 6, 2, 3.
			this.layout = AppHelpers.withPadding(AppHelpers.withBackground(150994943, AppHelpers.withPadding(pnlLeftColumn, 8, 8, 5, 5)),
					_w1, _w2, left2, right3);


			Content[] goldPrcLst = {
					this.priceLabel, AppHelpers.createHorizontalSpacer(8), 
					AppHelpers.tinted(-2130706433, balanceLabel)};
			GameDisplayOptionsPanel infoPanel = new GameDisplayOptionsPanel("..-", goldPrcLst, (byte) 2);
			int w2 = 8;
			int right = w2; 
			// Of the children added to the container, only this info row, with a margin of 8, is
			// added with the flag set to true.
			this.container.addChild(AppHelpers.withMargin(right, infoPanel), true);
	
			Content[] contentLst = {
				AppHelpers.createPaddingBox(this.giftButton, 0, 74), layout, AppHelpers.createEmptySpacer()};
			GameDisplayOptionsPanel contentPanel = new GameDisplayOptionsPanel("..-", contentLst, (byte) 2);
			// The gift button gets a padding box of (0, 74), and the whole content row gets (180,
			// 0).
			this.container.addChild(AppHelpers.createPaddingBox(contentPanel, 180, 0), false);
		}
	}
}
