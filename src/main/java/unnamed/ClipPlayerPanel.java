package unnamed;

/**
 * The panel that plays the boot clip (SwitchCallback.showBootClip): the clip drawn over the
 * panel's bounds at its own size, frame by frame at the canvas time, as IconView draws its
 * drawable; the clip is held while the panel exists and given back on dispose, as DrawableView
 * does. A null clip (the failure path) shows nothing.
 * ClipPanel is the map view of the play phase; this is the clip player under its own name.
 */
public final class ClipPlayerPanel extends IconView {
    public final ClipView view;

    public ClipPlayerPanel(ClipView view) {
        super(view != null && view.clip != null
                ? new ImageDrawable(0, 0, view.clip.getWidth(), view.clip.getHeight(), view.clip)
                : null);
        this.view = view;
        if (this.content != null) {
            this.content.retain();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        if (content != null) {
            content.release();
        }
    }
}
