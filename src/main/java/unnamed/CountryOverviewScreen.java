package unnamed;

/**
 * The screen that the message screen's overview-map button shows its nations overview on
 * (ActionCommand kind 20, the secondary of the button's holder): it shows one panel at a time.
 */
public final class CountryOverviewScreen extends ComponentHandle {
    /** The nations overview of the message. */
    public final CountryOverviewPanel overviewPanel;

    public CountryOverviewScreen() {
        this.overviewPanel = new CountryOverviewPanel();
    }

    /** Shows the given panel as the screen's content, in place of the one before. */
    public final void showPanel(Content panel) {
        setContent(panel);
    }
}
