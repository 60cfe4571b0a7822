package unnamed;

public final class ActionPointsPanel extends BoxLayoutPanel {

    public ActionPointsPanel() {
        super(Orientation.HORIZONTAL);
        // Icon is left-aligned and vertically centered, with hover text showing the translated
        // label.
        AlignedLayout icon = AppHelpers.createLeftMiddleBox(new
                TextureBox(ModMusicAssets.labelView));
        String label = LogSettings.logger.translate("ActionPoints[i18n]: Action Points");
        HoverTextNode node = new HoverTextNode(icon, label);
        this.addChild(node, false);
        RadialProgressView spacer = AppHelpers.createHorizontalSpacer(3);
        this.addChild(spacer, false);
        pointsBar = new TextLabel6();
        pointsBar.alignment = FitMode.POPULAR_OPPOSITE;
        this.addChild(pointsBar, false);
    }

    public final TextLabel6 pointsBar;
    public int actionPoints;

    /**
     * Stores the raw value and shows it formatted with a divisor of 10.
     */
    public final void setActionPoints(int points) {
        actionPoints = points;
        String str = FractionFormat.INSTANCE.formatWithUnit(points, 10L);
        pointsBar.setText(str);
    }

    /**
     * Changes only the display, not actionPoints.
     */
    public final void setPointsDisplay(int value) {
        pointsBar.setLimit(value);
    }

    /** setActionPoints under the name that the dialogs use. */
    public final void setValue(int points) {
        setActionPoints(points);
    }

    /** setPointsDisplay under the names that the dialogs use for the cost color. */
    public final void setColor(int color) {
        setPointsDisplay(color);
    }

    public final void setTextColor(int color) {
        setPointsDisplay(color);
    }

    /** setActionPoints under the name that the move and disband panels' cost rows use (TaggedHandler). */
    public final void setAmount(int points) {
        setActionPoints(points);
    }
}
