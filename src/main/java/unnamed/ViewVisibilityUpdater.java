/*
 * Shows the title, body and progress views only while this panel's y is above 200, then runs the
 * parent's visibility pass.
 */
package unnamed;

public final class ViewVisibilityUpdater extends GameDisplayOptionsPanel {

    public final TextWidget2 titleView;

    public final TextWidget2 bodyView;

    public final ChoiceController progressView;

    public ViewVisibilityUpdater(TextWidget2 titleView, TextWidget2 bodyView, ChoiceController progressView) {
        super(8, (byte) 1);
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.progressView = progressView;
    }

    @Override
    public void applyVisibility(Canvas event) {
        // The comparison is strict: at y = 200 all three views get INVISIBLE_GONE.
        boolean draw = this.y > 200;
        this.titleView.setVisibility(draw ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        this.bodyView.setVisibility(draw ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        // Even past 200, the progress view stays hidden while its clip is null.
        this.progressView.setVisibility(draw ? (this.progressView.getClip() == null ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE) : Visibility.INVISIBLE_GONE);

        super.applyVisibility(event);
    }
}
