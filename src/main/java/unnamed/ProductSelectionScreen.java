package unnamed;

public final class ProductSelectionScreen extends CoinsScreenBase {
   public final OptionPanel productsView;
   public final BoxLayoutPanel specialsPanel;
   public static final TaskFactory FACTORY = new TaskFactory((byte)26);
   public static final TaskFactory TYPE = FACTORY;
   public final NetworkComponentsProvider headerColor = App.session;
   public KeyboardSkin handler;
   /** Told when the screen is done (ActionAdapter kind 4); MultiActionCallback sets it. */
   public Callback6 callback;
   /** The cashier the products are bought through. */
   public Inventory store;
   /** The inventory whose owner's holder a chosen product is bought for (UiActionTask kind 21 reads it). */
   public InventoryHolder holder;
   /** The product chosen on the screen, whose key the gift purchase reads (UiActionTask kind 21). Nothing chooses one yet. */
   public final ProductSelector selector = new ProductSelector();
   /** The products window under the name that a purchase's completion refreshes it by (the coin prices shown change). */
   public final OptionPanel coinsView;

   /**
    * Ignores x and y and always centers the products window on the stage.
    */
   @Override
   public final void render(TextLayout2 stage, int x, int y) {
      stage.show(this.productsView);
   }

   public ProductSelectionScreen(Context4 context, GridLayoutBuilder settings) {
      super(context, (byte)9);
      BoxLayoutPanel content = UiFactory.createVerticalBoxSpaced(4);
      String notice;
      // On Apple devices a plain selection prompt is shown. Elsewhere a superscript (1) footnote
      // about tax and currency conversion is shown.
      if(GameContext.instance().buildInfo.market == StorePlatform.APPLE) {
         notice = Localizer.INSTANCE.translate("SelectDesiredProductBelowETC[i18n]: Select the desired product below...");
      } else {
         String footnoteMark = "\u207d" + Dialogs.toSuperscriptDigit(1) + "\u207e";
         StringBuilder builder = new StringBuilder(footnoteMark).append(" ");
         notice = UiUtils.appendTranslated(
            Localizer.INSTANCE,
            "TaxNotIncludedConvertedToLocalCurrencyETC[i18n]: Tax not included and potentially converted to local currency.",
            builder
         );
      }

      Element2[] header = new Element2[]{
         UiFactory.createCenterMiddleBox(
            UiFactory.createPaddedBox(
               UiFactory.createColorBox(-2130706433, new Label(ActionHandler.colors.getStyleSheet(), notice)),
               20,
               20,
               0,
               0
            )
         ),
         UiFactory.createLeftMiddleBox(UiFactory.createPaddedBox(new ThemePanel(settings.host), 5, 5, 4, 12))
      };
      content.addChild(UiFactory.createThickSeparator(new ColumnLayout("-.", header, (byte)1)), false);
      Label scrollBrush = UiUtils.createScroll(ActionHandler.colors, ActionHandler.colors);
      content.addChild(new OrientedPanel(scrollBrush, Orientation.HORIZONTAL), false);
      this.specialsPanel = UiFactory.createVerticalBoxSpaced(32);
      ScrollPane scrollStyle = Builder.createScrollStyle(ActionHandler.colors, ActionHandler.colors);
      content.addChild(new ScrollBar(scrollStyle, Boolean.TRUE, this.specialsPanel), true);
      this.productsView = new OptionPanel(ActionHandler.colors.getChildWidget(), null, null, null);
      this.productsView.title = Localizer.INSTANCE.translate("ProductsAndSpecials[i18n]: Products & Specials");
      this.productsView.setContent(UiFactory.createFilledBox(content, 490, 340));
      this.productsView.refresher = new KeyboardSkin(this, (byte)4);
      this.coinsView = this.productsView;
   }
}
