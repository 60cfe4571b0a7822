package unnamed;

/**
 * Box layout that only holds references to its child panels and a host; all of them stay null
 * until assigned.
 */
public final class GroupLayout extends BoxLayoutPanel {
    public Province button;
    public ActionPointsPanel spacer;
    public AmountPanel firstTab;
    public BoxLayoutPanel lastChild;
    public BoxLayoutPanel centerChild;
    public BoxLayoutPanel[] children2;
    public BoxLayoutPanel firstChild;
    public ConditionRule label;
    public TextLabel6 scrollState;
    public AmountPanel[] tabs;
    public ViewHost owner;

    public GroupLayout(Orientation orientation) {
        super(orientation);
    }
}
