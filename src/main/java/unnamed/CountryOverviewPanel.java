package unnamed;

/**
 * The overview of the nations involved in a message (the message screen's "show overview map"
 * button, ActionCommand kind 20): a list of rows that holds a spacer until the overview is shown,
 * when the spacer is taken out of it.
 */
public final class CountryOverviewPanel extends ComponentHandle {
    /** The overview's rows. */
    public final BoxLayoutPanel list;
    /** The placeholder row that the list holds until the overview is shown. */
    public final Content spacer;

    public CountryOverviewPanel() {
        this.list = AppHelpers.createVerticalBox();
        this.spacer = AppHelpers.createEmptySpacer();
        this.list.addChild(this.spacer, true);
        setContent(this.list);
    }
}
