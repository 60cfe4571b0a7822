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
	/** The settings tab, whose content is rebuilt each time the tab is selected. */
	public SettingsTab settingsTab;

	/** A tab of the screen: the content it shows. */
	public static class SettingsTab {
		public Rebuildable content;
	}

	/** Content that fills itself in again from the state it shows. */
	public interface Rebuildable {
		void rebuild();
	}
}
