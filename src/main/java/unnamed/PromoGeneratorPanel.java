/*
 * Builds a promo generator window with a type dropdown, a stepped amount selector and a Generate
 * button, then draws that window as the panel's whole content. The constructor assembles the rows
 * once into a vertical box spaced by 8 and sets that box as the promoWindow content. render only
 * draws promoWindow. The button's action is a UiActionTask made with this panel and code 26, so
 * pressing it calls back into the panel.
 */
package unnamed;

public final class PromoGeneratorPanel extends CoinsScreenBase {
    public static final PromoDefaults DEFAULTS = new PromoDefaults((byte) 8);
    public final SelectBox typeSelector;
    public final BoxLayoutView amountSelector;
    public final OptionPanel promoWindow;
    public NetworkComponentsProvider provider;

    public PromoGeneratorPanel(Engine engine) {
        super(engine, (byte) 9);
        BoxLayoutPanel rows = AppHelpers.createVerticalBoxSpaced(8);
        this.typeSelector = new SelectBox(Themes.theme.newBoxLayer());
        RadialProgressView typeSpacer = AppHelpers.createHorizontalSpacer(8);
        TextWidget2 typeLabel = new TextWidget2(AppContext.theme.newGradientLayer(), Formatter.translateWithSuffix(LogSettings.logger, "Type[i18n]: Type", new StringBuilder(), ": "));
        // Each row is a spacer, a label inside a color box, and the control padded to 400.
        rows.addChild(new GameDisplayOptionsPanel(".-.", new Content[]{typeSpacer, AppHelpers.createColorBox(-2130706433, AppHelpers.createLeftMiddleBox(AppHelpers.createMarginBox(typeLabel.getCount(), typeLabel))), AppHelpers.createPaddingBox(this.typeSelector, 400, 0)}, (byte) 1), false);
        this.amountSelector = new BoxLayoutView(new ChartLayout(AppContext.theme));
        this.amountSelector.setAlign(1);
        // The amount starts at 10000 with step 1. Each of the six labels added next is registered
        // with its own value, -1, -10 and -100 before the value and 1, 10 and 100 after it.
        this.amountSelector.setValue(10000);
        this.amountSelector.setStep(1);
        this.amountSelector.insertItemBefore(-1, "<");
        this.amountSelector.insertItemBefore(-10, "<<");
        this.amountSelector.insertItemBefore(-100, "<<<");
        this.amountSelector.insertItemAfter(1, ">");
        this.amountSelector.insertItemAfter(10, ">>");
        this.amountSelector.insertItemAfter(100, ">>>");
        RadialProgressView amountSpacer = AppHelpers.createHorizontalSpacer(8);
        TextWidget2 amountLabel = new TextWidget2(AppContext.theme.newGradientLayer(), Formatter.translateWithSuffix(LogSettings.logger, "Amount[i18n]: Amount", new StringBuilder(), ": "));
        rows.addChild(new GameDisplayOptionsPanel(".-.", new Content[]{amountSpacer, AppHelpers.createColorBox(-2130706433, AppHelpers.createLeftMiddleBox(AppHelpers.createMarginBox(amountLabel.getCount(), amountLabel))), AppHelpers.createPaddingBox(this.amountSelector, 400, 0)}, (byte) 1), false);
        Button generateButton = new Button(Themes.theme.newShadowLayer(), "Generate", null, null);
        // The button state is read once here: it is enabled and highlighted only if the current
        // game context is ready while the panel is built, and nothing in this class changes it
        // later.
        generateButton.setState(GameContext.getCurrent().isReady() ? Enabled.ENABLED_HIGHLIGHTED : Enabled.DISABLED);
        generateButton.action = new UiActionTask(this, (byte) 26);
        // This spacer is added with true, unlike every other row.
        rows.addChild(AppHelpers.createEmptySpacer(), true);
        rows.addChild(new GameDisplayOptionsPanel("-.", new Content[]{AppHelpers.createEmptySpacer(), AppHelpers.createPaddingBox(AppHelpers.createLeftMiddleBox(AppHelpers.createPaddingBox(generateButton, 150, 0)), 400, 0)}, (byte) 1), false);
        this.promoWindow = new OptionPanel(AppContext.theme.newRoundedLayer(), LogSettings.logger.translate("PromoGenerator[i18n]: Promo Generator"), null, null);
        // The rows box gets a fixed width of 480 before it becomes the window content.
        this.promoWindow.setContent(AppHelpers.createFixedWidthBox(480, rows));
    }

    @Override
    public final void render(TextLayout2 layout, int x, int y) {
        // The x and y arguments are not used; the layout places the window.
        layout.draw(this.promoWindow);
    }
}
