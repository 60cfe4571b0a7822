/*
 * Products and bargains page. The constructor builds a titled panel once around a scroll bar over
 * the bargain list. Each buildContent call opens that same panel on the host, and the x and y
 * arguments are not used.
 */
package unnamed;

public final class ProductsBargainsPage extends BaseAction {
   public static final Defaults2 LAYOUT_SPEC = new Defaults2((byte)29);
   public final ScopedView bargainList;
   public final OptionPanel productPanel;

   public ProductsBargainsPage(Context4 context) {
      super(context, (byte)9);
      this.bargainList = new ScopedView((OverlayDialog)context.getCachedFont(OverlayDialog.DEFAULT_STYLE));
      this.productPanel = new OptionPanel(AppContext.colors.newRoundedLayer(), null, null, null);
      this.productPanel.title = Localizer.instance.translate("ProductsAndBargains[i18n]: Products & Bargains");
      ThemeFactory colors = AppContext.colors;
      this.productPanel
         .setContent(
            UiFactory.createAlignedBox(
               500, 800, 10, new ScrollBar((Layout)GameUtils2.createScrollLayout(colors, colors), (Element2)this.bargainList)
            )
         );
   }

   @Override
   public final void buildContent(UiHost host, int x, int y) {
      host.open(this.productPanel);
   }
}
