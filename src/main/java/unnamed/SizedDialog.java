package unnamed;

public abstract class SizedDialog extends BaseWidget2 {
    public final ViewHost world;
    /** The same game, under the name that the settlement dialogs read costs and rules from. */
    public final ViewHost client;

    public SizedDialog(ViewHost world, SoundMarker cb, String title) {
        // Default dialog size is 400 by 290.
        this(world, cb, title, 400, 290);
    }

    public SizedDialog(ViewHost world, SoundMarker cb, String title, int w, int h) {
        super(cb, w, h, title);
        this.world = world;
        this.client = world;
    }

    /** Clears the dialog's selection; called when the dialog is hidden. */
    public void resetState() {
    }

    /** The same as resetState, under the name that some dialogs use. */
    public void clearSelection() {
    }

    /** Readies the dialog's default button; called when the dialog is shown. */
    public void activateDefault() {
    }

    @Override
    public void onShow() {
        activateDefault();
    }

    @Override
    public void onHide() {
        resetState();
        clearSelection();
    }

    /**
     * Shows the dialog for a piece picked on the map (MapSelectionOverlay's selection, UiActionTask
     * kind 4, before the dialog is shown). The dialogs about one piece hand it to the setter of
     * their selection; a dialog about no piece ignores it, as it does the other hooks here.
     */
    public void apply(Effect selection) {
    }
}
