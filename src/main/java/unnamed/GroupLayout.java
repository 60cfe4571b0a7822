/*
 * A box layout whose public fields hold a province, its action-point and cost panels, rows and
 * labels for other code to fill and read; the constructor only sets the orientation.
 */
package unnamed;

public final class GroupLayout extends BoxLayoutPanel {
    public Province province;
    public ActionPointsPanel actionPoints;
    public AmountPanel costPanel;
    public BoxLayoutPanel distributionRow;
    public BoxLayoutPanel costRow;
    public BoxLayoutPanel[] rows;
    public BoxLayoutPanel crowdRow;
    public ConditionRule selected;
    public TextLabel6 populationLabel;
    public AmountPanel[] amountPanels;
    public ViewHost client;

    public GroupLayout(Orientation orientation) {
        super(orientation);
    }
}
