package unnamed;

import android.animation.ValueAnimator;

import androidx.core.view.insets.Protection;

/**
 * Forwards each animation frame to one of Protection's two private update listeners, numbered in
 * the order the library creates them (as the app's other library lambda groups are, e.g.
 * FragmentManagerConsumer): 0 animateAlpha's (lambda$animateAlpha$0), any other kind
 * animateInsetsAmount's (lambda$animateInsetsAmount$1).
 */
public final class InsetsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Protection protection;

    public InsetsAnimationListener(Protection protection, byte out) {
        this.kind = out;
        this.protection = protection;
    }

    @Override  // android.animation.ValueAnimator$AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch(this.kind) {
            case 0: {
                LibraryLambdas.runOn(Protection.class, "lambda$animateAlpha$0", this.protection, valueAnimator);
                return;
            }
            // Any kind other than 0 takes this branch.
            default: {
                LibraryLambdas.runOn(Protection.class, "lambda$animateInsetsAmount$1", this.protection, valueAnimator);
            }
        }
    }
}
