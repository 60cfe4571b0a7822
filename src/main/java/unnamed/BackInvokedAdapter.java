/*
 * Back-invoked callback that forwards the event to its target, with kind choosing how the target
 * is called.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher;

// invoke behavior for compat dispatch
public final class BackInvokedAdapter
implements OnBackInvokedCallback {

    public final byte kind;

    public final Object target;

    public BackInvokedAdapter(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBackInvoked() {
        // Kind 0 casts target to ValueProvider and calls invoke; any other kind casts it to
        // Runnable, so a target of the other type throws ClassCastException here.
        switch (this.kind) {
            case 0: {
                ((ValueProvider)this.target).invoke();
                break;
            }

            default: {
                ((Runnable)this.target).run();
                break;
            }
        }
    }

}
