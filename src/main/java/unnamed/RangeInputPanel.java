package unnamed;

/**
 * The box of a range picker that holds its two text fields (SliderLayout, and the preferences
 * picker, which is built the same way): the enabled state goes to the picker's preview row as
 * well, and the queue's background is painted behind the fields over the whole box, as the list
 * box of the setup screen paints its own.
 */
public final class RangeInputPanel extends HuffmanTable {
    /** The picker this box belongs to. */
    public final CoinsScreenBase owner;
    /** The picker's preview row, which is enabled and disabled with the box. */
    public final EntityRowBinder preview;
    /** Its executor slot holds the background drawable; null when the picker was built without one. */
    public final DownloadQueue queue;

    public RangeInputPanel(SliderLayout owner, DownloadQueue queue) {
        super();
        this.owner = owner;
        this.preview = owner.previewPanel;
        this.queue = queue;
    }

    public RangeInputPanel(PreferencesPanel owner, DownloadQueue queue) {
        super();
        this.owner = owner;
        this.preview = owner.settings;
        this.queue = queue;
    }

    @Override
    public final void setEnabledState(Enabled state) {
        this.enabledState = state;
        ((Content) this.preview).setEnabledState(state);
    }

    @Override
    public final void drawSelf(Canvas canvas) {
        // A picker built without a queue (ComponentFactory10) has no background to paint.
        if (this.queue != null) {
            int w = width, h = height;
            ((Drawable) this.queue.executorProvider).paintBounds(canvas, 0, 0, w, h);
        }
        super.drawSelf(canvas);
    }
}
