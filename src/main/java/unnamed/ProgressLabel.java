/*
 * A label that tracks the boot loader's progress while the loader panel is visible. It rewrites
 * the splash label's text only when the progress value changes, and hides that label once progress
 * reaches 1.
 */
package unnamed;

public final class ProgressLabel extends TextWidget2 {

    public final BootState loader;

    public float lastProgress;

    public ProgressLabel(BootState boot, SelectionPanel panel) {
        super(panel);
        this.loader = boot;
        // Float.MIN_VALUE is the smallest positive float, not a negative one, so a first progress
        // of exactly 0 still counts as a change.
        this.lastProgress = Float.MIN_VALUE;
    }

    @Override
    public void applyProgress(Canvas event) {
        BootState boot = this.loader;
        if (boot.loaderPanel.isVisible()) {
            float progress = boot.progress;
            // Skips all work while progress stays the same between frames.
            if (this.lastProgress != progress) {
                this.lastProgress = progress;

                ProgressLabel splash = boot.splashView;
                if (progress < 1.0f) {
                    SignedFormatter formatter = Constants5.SIGNED_FORMATTER;

                    // Progress becomes hundredths of a percent, truncated: 0.4567 gives b = 4567.
                    // That value is passed with scale 100 and the result is left-padded with '0'
                    // to six characters.
                    long b = (int) (boot.progress * 10000f);
                    GameUtil a = formatter.base;
                    long scale = 100L;

                    splash.setText("loading " + TextUtils2.padLeft(formatter.formatSigned(a, b, scale), 6, '0'));
                } else {
                    // Hides boot.splashView, which may be a label other than this one.
                    splash.setVisibility(Visibility.INVISIBLE_GONE);
                }
            }
        }
    }

    @Override
    public void applyParams(ThemeFactory theme) {

    }
}
