/*
 * Builds the game-coin information screen once, in the constructor, into the vertical box that
 * getContent returns. It first looks up the default product through the session's icon provider;
 * when none is found the box stays empty. Otherwise it stacks three parts: explanatory text beside
 * the product image, a section with Income and Expenses columns filled from the pending purchase
 * together with a Donate row, and a Balance row with a Buy Coins button. Nearly every visual piece
 * comes from UiFactory or AppContext.themeFactory and is grouped with GameDisplayOptionsPanel rows
 * or DecoratedContainer section blocks.
 */
package unnamed;

public final class GameCoinInfoPanel extends CoinsScreenBase {
	
	/**
	 * Created before the product check, so getContent never returns null, even when nothing is
	 * added to it.
	 */
	public final BoxLayoutPanel content;
	
	public ChatActionHandler extraPanel;
	
	/**
	 * TYPE below refers to this same instance, so the two names are interchangeable.
	 */
	public static final ElementFactory5 CODEC = new ElementFactory5((byte) 0);
	
	/** The same key under the name that the type table (TypeProvider id 7) returns it by. */
	public static final ElementFactory5 TYPE = CODEC;
	
	public GameCoinInfoPanel(IconLinkResolver ctx) {
		super(ctx, (byte) 9);
		
		// The session's iconProvider is cast below to ServiceRegistry and to Inventory2. It must
		// be an instance of both, or the constructor throws ClassCastException.
		NetworkComponentsProvider session = ClientState.session;
		
		PurchaseRecord2 product = ((ServiceRegistry) session.iconProvider).products.findProduct(PurchaseRecord2.DEFAULT_PRODUCT);
		
		this.content = UiFactory.createVerticalBoxSpaced( 8);
		// A missing default product skips all of the layout below, leaving the screen with an
		// empty box.
		if(product != null) {
			{
				StyleSheet textTheme = AppContext.themeFactory.newGradientLayer();
				// The translated string keeps its {BOLD}...{/BOLD} markers, which
				// MarkupText.toCharSequence then turns into styled text.
				CharSequence text = MarkupText.toCharSequence( LogSettings.logger.translate("GameCoinInformationETC[i18n]: Game coins are the game's currency. You receive FREE coins through {BOLD}sponsored games{/BOLD} or by {BOLD}logging in daily{/BOLD}. You can {BOLD}purchase{/BOLD} them also."));
				TextWidget2 textView = new TextWidget2(textTheme, text);
				
				RadialProgressView layout = UiFactory.createVerticalSpacer(10);
				
				StyleSheet textTheme2 = AppContext.themeFactory.newGradientLayer();
				
				CharSequence text2 = MarkupText.toCharSequence( LogSettings.logger.translate("GameCoinInfoExtraETC[i18n]: Game coins can be spent on {BOLD}maps{/BOLD}, {BOLD}map packs{/BOLD}, {BOLD}avatars{/BOLD}, multiplayer games and more. "));
				TextWidget2 textView2 = new TextWidget2(textTheme2, text2);
				
				Object defaultType = GameDisplayOptionsPanel.DEFAULT_OPTION_TYPE;
				
				// The first string given to GameDisplayOptionsPanel has one character per child in
				// every call in this constructor ("..." with three, ".-.." with four, "--" with
				// two). Keep the two in step when editing a row. Here the two paragraphs, with a
				// 10-unit spacer between them, go into a padded box (15, 0, 8, 0).
				ComponentHandle c = UiFactory.createPaddedBox(new GameDisplayOptionsPanel("...", new Content[] {textView, layout, textView2} , (byte) 2), 15, 0, 8, 0);
				
				RadialProgressView c2 = UiFactory.createHorizontalSpacer(5);
				
				ImageResource status = product.status;
				
				// The product's status image is drawn in an 80 by 80 box, anchored right-top
				// inside an 8-unit inset.
				Content c3 = UiFactory.createInsetBox(8, UiFactory.createRightTopBox(UiFactory.createFilledBox(new ImageContent(status), 80, 80)));
				
				// Top row: the text column, a 5-unit gap, then the product image.
				content.addChild(new GameDisplayOptionsPanel("-..", new Content[] {c, c2, c3}, (byte) 1), false);
			
			
			}
			
			// The only addChild calls that pass true add empty spacers, here and before the Donate
			// row.
			this.content.addChild(UiFactory.createEmptySpacer(), true);
			
			{
				// box receives the Income column and box2 receives the Expenses column plus the
				// Donate row. Both are placed in the section row first and filled afterwards, in
				// the blocks below.
				BoxLayoutPanel box = UiFactory.createVerticalBoxSpaced( 8);
				BoxLayoutPanel box2 = UiFactory.createVerticalBoxSpaced( 8);
				{
					ExtendedFsView panel =  AppContext.themeFactory.newSectionBlock();
					
					ComponentHandle c1 = UiFactory.createPaddedBox(box, 10, 10, 5, 5);
					
					// Vertical OrientedPanel placed between the income and expenses columns.
					OrientedPanel c2 = new OrientedPanel(UiUtils.createScroll(AppContext.themeFactory, AppContext.themeFactory), Orientation.VERTICAL);
					
					ComponentHandle c3 = UiFactory.createPaddedBox(box2, 10, 10, 5, 5);
					
					GameDisplayOptionsPanel panel2 = new GameDisplayOptionsPanel("-.-", new Content[] {c1, c2, c3}, (byte) 1);
					
					this.content.addChild(new DecoratedContainer(panel, panel2, (byte) 1), false);
				
				}
				
				{
					StyleSheet textTheme = AppContext.themeFactory.newGradientLayer();
					CharSequence text = MarkupText.toCharSequence("{LINE}" + LogSettings.logger.translate("Income[i18n]: Income") + "{/LINE}:");
					TextWidget2 view = new TextWidget2(textTheme, text);
					
					// The margin box is sized from the header view's own getCount().
					Content container = UiFactory.createMarginBox(view.getCount(), view);
					
					box.addChild(container, false);
					
					RadialProgressView layout = UiFactory.createVerticalSpacer( 5);
					box.addChild(layout, false);
					
					// getPendingPurchase().getIncome() is fetched again on every pass: for the
					// length through Inventory2 and for the entry through ServiceRegistry.
					// Example: entries [a, b(separated), c] add the header, a spacer, row a, a
					// spacer, row b, then row c.
					for(int i = 0; i < ((Inventory2) session.iconProvider).getPendingPurchase().getIncome().length; i = i + 1) {
						EarningsEntry entry = ((ServiceRegistry) session.iconProvider).getPendingPurchase().getIncome()[i];
						
						// The i >= 1 check means a separated flag on the first entry adds no
						// spacer above it.
						if( i >= 1 && entry.separated) {
							RadialProgressView layout2 = UiFactory.createVerticalSpacer(5);
							box.addChild(layout2, false);
						
						}
						
						StyleSheet textTheme2 = AppContext.themeFactory.newGradientLayer();
						// The entry label is formatted with a ": " suffix and wrapped with the
						// same constant used for every label cell on this screen.
						TextWidget2 view2 = new TextWidget2(textTheme2, Formatter.formatLabel(LogSettings.logger, entry.label, new StringBuilder(), ": "));
						
						Content c2 = ComponentFactory4.wrapWithDuration(view2, view2, -2130706433);
						
						StyleSheet textTheme3 = AppContext.themeFactory.newGradientLayer();
						String subLabel = entry.subLabel;
						// Entries without a subLabel show the translated "misc." text instead.
						if(subLabel == null) {
							subLabel = LogSettings.logger.translate("misc[i18n]: misc.");
						}
						
						TextWidget2 view3 = new TextWidget2(textTheme3, subLabel);
						
						box.addChild(new GameDisplayOptionsPanel("-.", new Content[] {c2, view3}, (byte) 1), false);
					
					}
				
				}
				
				{
					StyleSheet textTheme = AppContext.themeFactory.newGradientLayer();
					CharSequence text = MarkupText.toCharSequence("{LINE}" + LogSettings.logger.translate("Expenses[i18n]: Expenses") + "{/LINE}:");
					TextWidget2 view = new TextWidget2(textTheme, text);
					
					Content container = UiFactory.createMarginBox(view.getCount(), view);
					
					box2.addChild(container, false);
					
					RadialProgressView layout = UiFactory.createVerticalSpacer( 5);
					box2.addChild(layout, false);
					
					// Same steps as the income loop, but for getExpenses() and into box2.
					for(int i = 0; i < ((Inventory2) session.iconProvider).getPendingPurchase().getExpenses().length; i = i + 1) {
						EarningsEntry entry = ((ServiceRegistry) session.iconProvider).getPendingPurchase().getExpenses()[i];
						
						if( i >= 1 && entry.separated) {
							RadialProgressView layout2 = UiFactory.createVerticalSpacer(5);
							box2.addChild(layout2, false);
						
						}
						
						StyleSheet textTheme2 = AppContext.themeFactory.newGradientLayer();
						TextWidget2 view2 = new TextWidget2(textTheme2, Formatter.formatLabel(LogSettings.logger, entry.label, new StringBuilder(), ": "));
						
						Content c2 = ComponentFactory4.wrapWithDuration(view2, view2, -2130706433);
						
						StyleSheet textTheme3 = AppContext.themeFactory.newGradientLayer();
						String subLabel = entry.subLabel;
						if(subLabel == null) {
							subLabel = LogSettings.logger.translate("misc[i18n]: misc.");
						}
						
						TextWidget2 view3 = new TextWidget2(textTheme3, subLabel);
						
						box2.addChild(new GameDisplayOptionsPanel("-.", new Content[] {c2, view3}, (byte) 1), false);
					
					}
				
				}
				
				{
					Object defaultListener = ExpandableText.DEFAULT_LISTENER;
					
					ExpandableText view = new ExpandableText(AppContext.themeFactory.newFooterBlock(), LogSettings.logger.translate("Donate[i18n]: Donate"), null);
					// Pressing Donate is handled by a GameEventHandler of kind 22.
					view.listener = new GameEventHandler((byte) 22);
					
					box2.addChild(UiFactory.createEmptySpacer(), true);
					
					StyleSheet textTheme = AppContext.themeFactory.newGradientLayer();
					// The label is LedgerEntryType.OUT_COMPUTE followed by ": ", not a translated
					// string.
					String text = LedgerEntryType.OUT_COMPUTE + ": ";
					TextWidget2 view2 = new TextWidget2(textTheme, text);
					
					Content c3 = ComponentFactory4.wrapWithDuration(view2, view2, -2130706433);

					{
						StyleSheet textTheme2 = AppContext.themeFactory.newGradientLayer();
						textTheme2.color = 0xFF00B4FF;
						
						
						// Animated indicator that cycles through the CIRCLE_MARKS frames in the
						// default font, with a duration of 800.
						AnimatedText timeline = new AnimatedText();
						timeline.setFrames(AnimatedText.CIRCLE_MARKS, AppContext.themeFactory.getDefaultFont());
						timeline.setDuration(800L);
						
						TextWidget2 view3 = new TextWidget2(textTheme2, timeline);
						
						StyleSheet textTheme3 = AppContext.themeFactory.newGradientLayer();
						
						
						// hair space between the indicator and the button
						String text2 = String.valueOf('\u200a');
						TextWidget2 view4 = new TextWidget2(textTheme3, text2);
						
						// Indicator, hair space and Donate button share one row, which then sits
						// after the label cell.
						GameDisplayOptionsPanel panel = new GameDisplayOptionsPanel("...", new Content[] {view3, view4, view}, (byte) 1);
						
						box2.addChild(new GameDisplayOptionsPanel("-.", new Content[] {c3, panel}, (byte) 1), false);
					
					}
				
				}
			
			}
			
			{
				IconLabelView uo = AppContext.themeFactory.newShadowLayer();
				Button button = new Button(uo, Formatter.formatLabel(LogSettings.logger, "BuyCoins[i18n]: Buy Coins", new StringBuilder(), "..."), null, null);
				// Buy Coins runs an ActionCommand of kind 25 that holds this screen and the
				// session.
				button.action = new ActionCommand(this, session, (byte) 25);
				
				{
					// This box2 is this.content itself, not the expenses box from the earlier
					// block. The balance row is therefore added at the bottom of the whole screen.
					BoxLayoutPanel box2 = this.content;
					
					{
						ExtendedFsView panel =  AppContext.themeFactory.newSectionBlock();
						
						RadialProgressView layout = UiFactory.createHorizontalSpacer(10);
						
						StyleSheet textTheme = AppContext.themeFactory.newGradientLayer();
						String text = Formatter.formatLabel(LogSettings.logger, "Balance[i18n]: Balance", new StringBuilder(), ":");
						TextWidget2 view = new TextWidget2(textTheme, text);
						
						Content c4 = UiUtils.createRowWithPadding(view, view, -2130706433);
						
						// The inherited context is cast to IconLinkResolver and the lookup result
						// to ParentDirectoryItem; either cast throws if the types differ.
						ParentDirectoryItem item = (ParentDirectoryItem) ((IconLinkResolver) context).lookup(ParentDirectoryItem.TYPE);
						
						// Value cell placed after the Balance label, built from the looked-up item
						// and the session.
						ListItemBinding value = new ListItemBinding(item, session);
						
						RadialProgressView layout2 = UiFactory.createHorizontalSpacer(10);
						
						// 10-unit spacers pad both ends of the balance row.
						GameDisplayOptionsPanel panel2 = new GameDisplayOptionsPanel(".-..", new Content[] {layout, c4, value, layout2}, (byte) 1);
						
						DecoratedContainer c5 = new DecoratedContainer(panel, panel2, (byte) 1);
						
						ExtendedFsView panel3 =  AppContext.themeFactory.newSectionBlock();
						
						DecoratedContainer c6 = new DecoratedContainer(panel3, button, (byte) 1);
						// Balance section and Buy Coins section, side by side as the last row.
						GameDisplayOptionsPanel panel4 = new GameDisplayOptionsPanel("--", new Content[] {c5, c6}, (byte) 1);
						
						box2.addChild(panel4, false);
					}
				}
			}
		}
	}

	@Override
	public final Content getContent() {
		return this.content;
	}

}
