package unnamed;

import android.animation.ValueAnimator;

import androidx.core.view.insets.Protection;

/**
 * Forwards each animation frame to one of two Protection hooks chosen by kind.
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
                Protection.b(this.protection, valueAnimator);
                return;
            }
            // Any kind other than 0 takes this branch.
            default: {
                Protection.a(this.protection, valueAnimator);
            }
        }
    }
}
