/*
 * Before a listener is added, a settings page is disabled when the tracker's selected item is the
 * tile drawable.
 */
package unnamed;

public final class ToggleStateBinding extends SettingsPage {
    public final ScrollTracker stateSource;
    public final TileLayout enableCheck;

    public ToggleStateBinding(ToolPanel contentElement, ScrollTracker stateSource, TileLayout enableCheck) {
        super(contentElement);
        this.stateSource = stateSource;
        this.enableCheck = enableCheck;
    }

    @Override
    public void addListener(Canvas content_) {
        final ScrollTracker stateSource = this.stateSource;
        final TileLayout enableCheck = this.enableCheck;
        final Drawable step = stateSource.getSelectedItem();
        final ImageDrawable updateFlag = enableCheck.gameTile;
        // The test uses reference identity (==), so an equal but distinct drawable still leaves
        // the page enabled.
        setEnabledState(step == updateFlag ? Enabled.DISABLED : Enabled.ENABLED);
        // The enabled state is set before the parent registers the listener, so the parent sees
        // the updated state.
        super.addListener(content_);
    }
}
