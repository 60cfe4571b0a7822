package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Runs one ContentLoadingProgressBar static action on target. Codes 0, 1 and 2 pick d, c and a;
 * any other code runs b.
 */
public final class ProgressBarAction implements Runnable {
    public final byte switchingField;
    public final ContentLoadingProgressBar target;

    public ProgressBarAction(ContentLoadingProgressBar bar, byte switchingParameter) {
        switchingField = switchingParameter;
        target = bar;
    }

    @Override
    public final void run() {
        switch (this.switchingField) {
            case 0:
                ContentLoadingProgressBar.d(this.target);
                break;
            case 1:
                ContentLoadingProgressBar.c(this.target);
                break;
            case 2:
                ContentLoadingProgressBar.a(this.target);
                break;
            default:
                ContentLoadingProgressBar.b(this.target);
        }
    }
}
