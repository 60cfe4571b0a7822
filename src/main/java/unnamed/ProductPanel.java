package unnamed;

// View displaying a catalog product record
public final class ProductPanel extends CoinsScreenBase {
	public static final ProductLayout DEFAULT_LAYOUT = new ProductLayout((byte) 3);
		public ChatActionHandler productListener;
		public NetworkComponentsProvider session;
		public PurchaseRecord2 product;
		public long timestamp;
		public final UnlockStatusRow root;
		public final IconView preview;
		/** The preview, under the name the owned-products list sets the product picture by. */
		public final IconView icon;
		public final SizedContainer previewPane;
	public final TextWidget2 titleLabel, infoLabel, extraLabel;
		public final SizeLimitedWrapper iconView;
		public final SizeBoundsWrapper rightIcon, leftIcon;
		public final SizedContainer buttonPane;
		/** The preview's box, under the name the owned-products list resizes it by (80, there 50). */
		public final ImageBox imageBox;
		/** Insets of the row's left and right sides (start/end); the mode task sets both to 21 with a 40-wide spacer. */
		public final Margins leftMargin = new Margins(0, 0, 0, 0), rightMargin = new Margins(0, 0, 0, 0);
		/** The buy button's sized box, under the name the owned-products list resizes it by (80, there 40). */
		public final ImageBox iconBox;
		public final AlignedLayout buttonWrap;
		/** The buy button's box, under the name the owned-products list hides it by. */
		public final AlignedLayout actionView;
		public final ModeSwitcherPanel modeSwitcher;
		/** The mode switcher, which shows instead of the button while the product is open. */
		public final ModeSwitcherPanel extraButton;
		/** The spacer between the preview and the texts, which the product list resizes. */
		public final RadialProgressView spacer;

		public ProductPanel(IconLinkResolver icons, ActionHandler actions) {
			super(icons, (byte) 9);
			// Prepare components
			root = new UnlockStatusRow(this, actions);
			preview = new IconView(null);
			icon = preview;
			previewPane = imageBox = new ImageBox(preview, 80, 80);
			ThemeFactory theme = AppContext.INSTANCE;
			titleLabel = new TextWidget2(theme.newStyleSheet());
			infoLabel = new TextWidget2(theme.newStyleSheet());
			extraLabel = new TextWidget2(theme.newStyleSheet());
			// Prepare button
			Object defaultFilter = NoOpFilter.INSTANCE;
			ContrastEffect a = (ContrastEffect) theme.lookupProvider(NoOpFilter.EMPTY_STYLE);
			
			RadialProgressView filter = AppHelpers.createEmptySpacer();
			
			iconView = AppHelpers.createSizedBox(filter, 80, 0);
			IconLabelView uo = AppContext.INSTANCE.createIconLabel();
			Button n = new Button(uo, null, null, null);
			// The button's action runs task 25 on this panel. The left and normal icons are 42x42
			// slots filled later.
			n.action = new UiActionTask(this, (byte) 25);
			rightIcon = new SizeBoundsWrapper(42, 42, null);
			leftIcon = new SizeBoundsWrapper(42, 42, null);
			n.setLeftIcon(GameUtils.centerWrap(GameUtils.createOutline(leftIcon, 1)));
			n.setIconFor(MoveMode3.NORM, GameUtils.centerWrap(GameUtils.createOutline(rightIcon, 1)));
			buttonPane = iconBox = new ImageBox(n, 80, 80);
			buttonWrap = UiFactory.createFillXTopBox(buttonPane);
			actionView = buttonWrap;
			// Prepare mode switch
			RotatingButtonScreen bz = (RotatingButtonScreen) icons.getCachedFont(RotatingButtonScreen.FACTORY);
			ButtonStyle ez = ButtonStyle.PLAY;
			ConfigPanel2 yv = new ConfigPanel2(bz, ez);
			yv.payload = new ChatActionHandler(this, (byte) 6);
			WindowSettings wi = (WindowSettings) icons.getCachedFont(WindowSettings.DEFAULT);
			AlignedLayout jc = UiFactory.createFillXTopBox(UiFactory.createFilledBox(UiFactory.createCenterMiddleBox(yv), 72, 80));
			// The limit passed is 512 * 1024 * 1024 = 536870912.
			modeSwitcher = new ModeSwitcherPanel(wi, jc, 512 * 1024 * 1024);
			extraButton = modeSwitcher;
			// Create layout
			jc = UiFactory.createLeftTopBox(previewPane);
			RadialProgressView e = UiFactory.createHorizontalSpacer(3);
			spacer = e;
			final GameDisplayOptionsPanel textBox = new GameDisplayOptionsPanel("..-", new Content[] {
				UiFactory.createLeftPaddingBox(3, titleLabel), UiFactory.createVerticalSpacer(3), UiFactory.createLeftPaddingBox(3, UiFactory.createColorBox(0x80FFFFFF, infoLabel))
			}, (byte) 2);
			// Layout string positions match the content array: preview, spacer, text, button, mode
			// switcher.
			final GameDisplayOptionsPanel content = new GameDisplayOptionsPanel("..-..", new Content[] { jc, e, textBox, buttonWrap, modeSwitcher }, (byte) 1);
			root.addChild(content, false);
			root.addChild(UiFactory.createVerticalSpacer(3), false);
			final GameDisplayOptionsPanel bottom = new GameDisplayOptionsPanel("..-", new Content[] {
														iconView, UiFactory.createHorizontalSpacer(3), UiFactory.createThickSeparator(UiFactory.createFourSidedBox(3, extraLabel)) }, (byte) 1);
			root.addChild(UiFactory.createThickSeparator(bottom), false);
		}

		@Override // Retrieves the UI content
		public final Content getContent() { return root; }


	}
