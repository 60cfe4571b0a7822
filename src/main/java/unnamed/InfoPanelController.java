/*
 * Hides the owning MessageDeleteScreen's info panel by clearing its input text and content image,
 * then hiding the content view.
 */
package unnamed;

public final class InfoPanelController extends DelegatingView2 {
    public ModeratorTask presenter;

    public InfoPanelController(final MessageDeleteScreen dispatcher) {
        super(dispatcher);
    }

    public final void hideInfoPanel() {
        final MessageDeleteScreen screen = ((MessageDeleteScreen) this.owner);
        screen.inputView.setText(null);
        screen.contentView.setImage(null);
        screen.contentView.setVisibility(Visibility.INVISIBLE_GONE);
    }
}
