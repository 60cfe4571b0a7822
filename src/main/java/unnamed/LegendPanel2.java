/*
 * Builds horizontal legend panels. The two-argument constructor lays out a header row with two bar
 * icons, plus a box titled "Legend" whose vertical list, legendPanel, collects the entries. The
 * boolean constructor makes a plain panel that can hold water and plain rows. addRow adds one
 * color swatch with its label to a box. addSection adds such rows to legendPanel and creates that
 * list on first use.
 */
package unnamed;

public final class LegendPanel2 extends BoxLayoutPanel {
    public LegendPanel2(DefaultLayout header, boolean addTerrainLegend) {
        super(Orientation.HORIZONTAL, 2);
        var spacer = AppHelpers.createVerticalSpacer(2);
        // Two identical vertical bar icons sit on either side of an empty spacer. The ".-." string
        // passed with them has one character per item, in order.
        Content[] bars = {
                AppHelpers.createPaddingBox(
                    new IconView(new OrientedLayout(Orientation.VERTICAL, -165120, 16612096)),
                    2, 0),
                AppHelpers.createEmptySpacer(),
                AppHelpers.createPaddingBox(
                    new IconView(new OrientedLayout(Orientation.VERTICAL, -165120, 16612096)),
                    2, 0)};
        Content[] headerItems = {header, spacer, new GameDisplayOptionsPanel(".-.", bars, (byte) 1)};
        addChild(AppHelpers.createPaddedBox(
            new GameDisplayOptionsPanel("..-", headerItems, (byte) 2),
            0, 1, 8, 1),
            true);
        // Setting legendPanel here makes addLegendEntry and addSection append into the box shown
        // under the "Legend" button.
        var b = new BoxLayoutPanel(Orientation.VERTICAL, 16);
        legendPanel = b;
        b.addChild(AppHelpers.createVerticalSpacer(4), false);
        var s = LogSettings.instance.translate("Legend[i18n]: Legend");
        addChild(AppHelpers.createPaddingBox(new StyledButton(b, s), 150, 0), false);
        // When requested, the first entry is a nested panel built with the water and plain rows.
        if (addTerrainLegend) {
            addLegendEntry(new LegendPanel2(true));
        }
    }

    /**
     * Adds two children to v on each call. The first is a row with a 16x16 ModeRenderer swatch in
     * color col, a 5-wide spacer and the label. The second is a 1-high spacer below that row.
     */
    public static void addRow(BoxLayoutPanel v, int col, String label) {
        Content[] tmpGroupData;
        tmpGroupData = new Content[3];
        tmpGroupData[0] = AppHelpers.createLeftMiddleBox(
                new IconView(
                        new SizeBoundsWrapper(16, 16,
                                new ModeRenderer(col))));
        tmpGroupData[1] = AppHelpers.createHorizontalSpacer(5);
        tmpGroupData[2] = new TextLabel6(-6776680, label, false);
        v.addChild(new GameDisplayOptionsPanel("...", tmpGroupData, (byte) 1), false);
        v.addChild(AppHelpers.createVerticalSpacer(1), false);
    }
    public final void addLegendEntry(LegendPanel2 p) {
        legendPanel.addChild(AppHelpers.createPaddingBox(p, 150, 0), false);
    }
    /**
     * In a panel built by the boolean constructor, legendPanel starts null. The first call
     * therefore creates a vertical box and adds it, and later calls reuse that box.
     */
    public final void addSection(int col, String caption) {
        if (legendPanel == null) {
            addChild(legendPanel = AppHelpers.createVerticalBox(), true);
        }
        addRow(legendPanel, col, caption);
    }

    public LegendPanel2(boolean addWaterPlain) {
        // Only the orientation is passed here, and legendPanel is left null until addSection
        // creates it.
        super(Orientation.HORIZONTAL);
        if (addWaterPlain) {
            var b = AppHelpers.createVerticalBox();
            addChild(b, true);
            // The colors are ARGB ints, and the labels are the Terrain values' toString forms.
            addRow(b, -13926754, Terrain.WATER.toString());
            addRow(b, -12500671, Terrain.EARTH_PLAIN.toString());
        }
    }

    public BoxLayoutPanel legendPanel;
}
