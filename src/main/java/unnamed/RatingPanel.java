/*
 * Builds a panel that shows a rating, a volatility and a competition count, each beside a
 * localized caption, above a history chart. The constructor lays out three caption-and-value rows
 * in a table, pads the table into a vertical box, and then adds a chart view whose renderer is a
 * ChartPainter with markers on. The value labels and chartData are kept as fields so other code
 * can fill them, and getContent returns the box.
 */
package unnamed;

public final class RatingPanel extends BaseAction {
    public static final StageFactory2 FACTORY = new StageFactory2((byte) 18);
    public final Label ratingLabel;
    public final Label volatilityLabel;
    public final Label competitionsLabel;
    public final ChainedRenderer chartData;
    public final BoxLayoutPanel content;
    /** The history chart, rank and name labels that GameOptionsPanel.showRating fills. */
    public Image chart;
    public Label rankLabel, nameLabel;

    @Override
    public Content getContent() {
        return this.content;
    }

    public RatingPanel() {
        super(AppContext.CONTEXT, (byte) 9);
        this.content = UiFactory.createVerticalBoxSpaced(3);
        StyleSheet style = AppContext.INSTANCE.createStyleSheet();
        this.ratingLabel = new Label(style);
        style = AppContext.INSTANCE.createStyleSheet();
        this.volatilityLabel = new Label(style);
        style = AppContext.INSTANCE.createStyleSheet();
        this.competitionsLabel = new Label(style);
        style = AppContext.INSTANCE.createStyleSheet();
        // Each caption gets a new style sheet, fetched just before its Label is made, and has ": "
        // appended after the localized text.
        String text = TextUtil.appendLocalized(Localizer.INSTANCE, "Rating[i18n]: Rating", new StringBuilder(), ": ");
        Element2[] cells = new Element2[]{UiFactory.createColorBox(-2130706433, new Label(style, text)), this.ratingLabel};
        ColumnLayout ratingRow = new ColumnLayout("..", cells, (byte) 1);
        Spacer firstSpacer = UiFactory.createHorizontalSpacer(10);
        style = AppContext.INSTANCE.createStyleSheet();
        text = TextUtil.appendLocalized(Localizer.INSTANCE, "Volatility[i18n]: Volatility", new StringBuilder(), ": ");
        cells = new Element2[]{UiFactory.createColorBox(-2130706433, new Label(style, text)), this.volatilityLabel};
        ColumnLayout volatilityRow = new ColumnLayout("..", cells, (byte) 1);
        Spacer secondSpacer = UiFactory.createHorizontalSpacer(10);
        style = AppContext.INSTANCE.createStyleSheet();
        text = TextUtil.appendLocalized(Localizer.INSTANCE, "Competitions[i18n]: Competitions", new StringBuilder(), ": ");
        cells = new Element2[]{UiFactory.createColorBox(-2130706433, new Label(style, text)), this.competitionsLabel};
        // The three rows and two 10-wide spacers alternate, making five children; the table's
        // pattern string has one dot per child, as each two-cell row's pattern does.
        Element2[] rows = new Element2[]{ratingRow, firstSpacer, volatilityRow, secondSpacer, new ColumnLayout("..", cells, (byte) 1)};
        ColumnLayout table = new ColumnLayout(".....", rows, (byte) 1);
        this.content.addChild(UiFactory.createPaddedBox(table, 50, 0, 4, 4), false);
        ChartPainter painter = new ChartPainter((byte) 1);
        painter.delegate = AppContext.INSTANCE.getDefaultData();
        painter.markersEnabled = true;
        this.chartData = new ChainedRenderer(null, null);
        this.chartData.renderer = painter;
        // The chart view is added after the table, so it comes second in the vertical box.
        this.content.addChild(new ChartView(this.chartData), true);
    }
}
