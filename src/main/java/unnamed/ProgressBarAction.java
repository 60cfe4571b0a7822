package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Runs one of ContentLoadingProgressBar's four private Runnable bodies on target, numbered in the
 * order the library creates them (as the app's other library lambda groups are, e.g.
 * FragmentManagerConsumer): 0 the delayed hide (lambda$new$0), 1 the delayed show (lambda$new$1),
 * 2 hideOnUiThread (posted by hide()), any other code showOnUiThread (posted by show()).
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
                LibraryLambdas.runOn(ContentLoadingProgressBar.class, "lambda$new$0", this.target);
                break;
            case 1:
                LibraryLambdas.runOn(ContentLoadingProgressBar.class, "lambda$new$1", this.target);
                break;
            case 2:
                LibraryLambdas.runOn(ContentLoadingProgressBar.class, "hideOnUiThread", this.target);
                break;
            default:
                LibraryLambdas.runOn(ContentLoadingProgressBar.class, "showOnUiThread", this.target);
        }
    }
}
