package unnamed;

/**
 * The options popup of a gift (UiActionTask kind 24): shown in place of the gift's display panel
 * for the product being gifted, with the platform it is bought on and the card's wrapper; onClose
 * closes the popup (StyleSheetHolder kind 1). It shows the product's title and its price, as the
 * product list shows them (PopupScreen.showLevelList); its option rows are not shown anywhere.
 */
public final class OptionsDialogModel extends CoinsScreenBase {
	/** The key that builds the popup in a context (AppContext.instance.get). */
	public static final GameUtil KEY = new Factory();

	/** Closes the popup. */
	public StyleSheetHolder onClose;
	/** The platform the product is bought on (the registry's environment). */
	public PlatformBase environment;
	/** The wrapper of the gift's card. */
	public Wrapper wrapper;
	/** The product being gifted. */
	public SkuItem product;

	public final Label title = new Label(ActionHandler.colors.labelStyle());
	public final Label price = new Label(ActionHandler.colors.labelStyle());
	/** The title over the price, 4 apart (no value shown: plainest, as the product screen's boxes). */
	public final BoxLayoutPanel content = UiFactory.createVerticalBoxSpaced(4);

	public OptionsDialogModel(final Context4 context) {
		super(context, (byte) 9);
		this.content.addChild(this.title, false);
		this.content.addChild(this.price, false);
	}

	/** The product's translated title and its price after the discount; empty without a product. */
	@Override
	public final Content getContent() {
		SkuItem item = this.product;
		this.title.setText(item != null && item.titleText != null ? LogSettings.logger.translate(item.titleText) : "");
		this.price.setText(item != null && item.price != null ? item.scale.scaleWithinWindow(item.price).formatTime() : "");
		return this.content;
	}

	/** The key of the popup, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 22);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return OptionsDialogModel.KEY;
		}

		@Override
		public final DelegatingWrapper create(final Context4 context) {
			return new OptionsDialogModel(context);
		}
	}
}
