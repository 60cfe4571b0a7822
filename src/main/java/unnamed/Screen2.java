package unnamed;

/**
 * The nation screen's tabs as its tab handler (ActionHandler.selectTab, default kind) resets them:
 * the pieces tab's panel, list, filter row with its default filter, and chart.
 */
public class Screen2 {
	public Panel2 piecesPanel;
	public BoxLayoutPanel piecesList;
	public InputRow filterRow;
	public String defaultFilter;
	public PaddedLayout piecesChart;
}
