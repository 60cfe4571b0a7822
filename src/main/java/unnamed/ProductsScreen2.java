/*
 * Builds a products panel once, in the constructor. The panel is titled with the translated
 * Products text and holds a scroll view over a ScopedView of the cached ListScreen2, in a filled
 * box given 410 and 420. onLayout only adds that panel.
 */
package unnamed;

public final class ProductsScreen2 extends CoinsScreenBase {
    public static final ProductsStyle PRODUCTS_STYLE = new ProductsStyle((byte)5);
    public final ScopedView model;
    public final OptionPanel panel;
    
    public ProductsScreen2(IconLinkResolver context) {
        super(context, (byte)9);
        this.model = new ScopedView((ListScreen2) context.getCachedFont(ListScreen2.tag));
        this.panel = new OptionPanel(AppContext.instance.panelStyle(), null, null, null);
        this.panel.title = LogSettings.instance.translate("Products[i18n]: Products");
        this.panel.setContent(UiFactory.createFilledBox(
            new ScrollBar(GameUtils2.createScrollSource(AppContext.instance, AppContext.instance), model),
            410,
            420
        ));
    }
    
    @Override
    public final void onLayout(TextLayout2 textPaint, int width, int height) {
        textPaint.add(this.panel);
    }
}
