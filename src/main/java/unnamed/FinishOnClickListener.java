/*
 * Finishes the given activity on any dialog button click; the dialog and the button index are
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDX;

/**
 * On click close the activity.
 *
 */
public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final ExecAndroidLibGDX activity;

    public FinishOnClickListener(ExecAndroidLibGDX activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
