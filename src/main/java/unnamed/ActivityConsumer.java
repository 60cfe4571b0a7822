/*
 * Consumer that ignores its argument and calls onStateNotSaved on the wrapped FragmentActivity;
 * every kind, 0 or any other, makes that same call.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class ActivityConsumer
implements Consumer {

    public final byte kind;

    public final FragmentActivity activity;

    public ActivityConsumer(final FragmentActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(final Object p) {
        switch (this.kind) {
            case 0: {
                this.activity.onStateNotSaved();
                break;
            }

            default: {
                this.activity.onStateNotSaved();
                break;
            }
        }
    }

}
