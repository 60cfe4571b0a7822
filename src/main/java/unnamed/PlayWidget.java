package unnamed;

/**
 * A widget of the play screen that the stage shows in place of the map panels (the city info, the
 * selection and action widgets): it keeps the mode it shows (the city info's tab 0 or 1), the
 * nation and the action variant selected in it, and lays itself out again when one changes.
 */
public class PlayWidget extends ChildLayoutPanel implements ModeView {
    /** The tab shown; the city info widget has tabs 0 and 1. */
    public int mode;
    /** The nation selected in the widget, or null. */
    public PlayerState selection;
    /** The action variant selected in the widget, or null. */
    public NamedValueNode variant;

    public PlayWidget(int layout) {
        super(layout);
    }

    @Override
    public final void setMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            requestLayout();
        }
    }

    public final void setSelection(PlayerState nation) {
        this.selection = nation;
        requestLayout();
    }

    public final void setSelection(NamedValueNode variant) {
        this.variant = variant;
        requestLayout();
    }
}
