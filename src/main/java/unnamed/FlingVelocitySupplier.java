/*
 * Reads a fling velocity from ViewConfiguration on every get, with nothing cached, and returns it
 * boxed as an Integer: kind 0 gives the scaled maximum and any other kind the scaled minimum.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class FlingVelocitySupplier implements Supplier {
    public final byte kind;
    public final ViewConfiguration configuration;

    @Override
    public final Object get() {
        final int kind = this.kind;
        int n = 0;
        final ViewConfiguration configuration = this.configuration;
        switch (kind) {
            case 0:
                n = configuration.getScaledMaximumFlingVelocity();
                break;
            default:
                n = configuration.getScaledMinimumFlingVelocity();
                break;
        }
        return n;
    }

    public FlingVelocitySupplier(final ViewConfiguration configuration, final byte kind) {
        this.kind = kind;
        this.configuration = configuration;
    }
}
