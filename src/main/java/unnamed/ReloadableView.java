package unnamed;

/**
 * A view that a ReloadListener keeps up to date: its refresher is run on every close, loaded
 * image, picked value or task run the listener hears of, and its panel reloads its content when
 * new data was imported into the settings page that holds the listener (DeferredAction7, the
 * import dialog's file pick).
 */
public class ReloadableView {

    /** The part of the view that rebuilds its content from its data source. */
    public interface Panel {
        void reload();
    }

    public final Panel panel;
    public final Refreshable refresher;

    public ReloadableView(Panel panel, Refreshable refresher) {
        this.panel = panel;
        this.refresher = refresher;
    }
}
