/*
 * Consumer that relays activity-level events to fragments. kind picks the event: 0 configuration
 * change, 1 memory trim, 2 multi-window mode, any other value picture-in-picture mode. Each
 * dispatcher walks the fragment tree depth-first, calling the fragment before its child manager
 * and skipping null entries.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    /**
     * Fixed at construction; it decides which cast accept applies to its argument.
     */
    public final byte kind;
    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer(final FragmentManager fragmentManager, final byte kind) {
        this.kind = kind;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void accept(final Object param) {
        // param must have the type that matches kind, or the cast fails with ClassCastException.
        switch(kind) {
            case 0: {
                dispatchConfigurationChanged(fragmentManager, (Configuration) param);
                break;
            }
            case 1: {
                dispatchTrimMemory(fragmentManager, (Integer) param);
                break;
            }
            case 2: {
                dispatchMultiWindowModeChanged(fragmentManager, ((MultiWindowModeChangedInfo) param).isInMultiWindowMode());
                break;
            }
            default: dispatchPictureInPictureModeChanged(fragmentManager, ((PictureInPictureModeChangedInfo) param).isInPictureInPictureMode());
        }
    }

    /** Passes the new configuration to each fragment and on to its child fragments. */
    private static void dispatchConfigurationChanged(FragmentManager manager, Configuration config) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null) {
                fragment.onConfigurationChanged(config);
                dispatchConfigurationChanged(fragment.getChildFragmentManager(), config);
            }
        }
    }

    /** A trim at the level of running low on memory tells each fragment, children included. */
    private static void dispatchTrimMemory(FragmentManager manager, Integer level) {
        // A null level or one below TRIM_MEMORY_COMPLETE does nothing. Children are reached only
        // through fragments that passed the check.
        if (level != null && level >= android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            for (Fragment fragment : manager.getFragments()) {
                if (fragment != null) {
                    fragment.onLowMemory();
                    dispatchTrimMemory(fragment.getChildFragmentManager(), level);
                }
            }
        }
    }

    /**
     * Sends the multi-window flag to each non-null fragment, then recurses into its child
     * fragments.
     */
    private static void dispatchMultiWindowModeChanged(FragmentManager manager, boolean inMultiWindow) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null) {
                fragment.onMultiWindowModeChanged(inMultiWindow);
                dispatchMultiWindowModeChanged(fragment.getChildFragmentManager(), inMultiWindow);
            }
        }
    }

    /**
     * Sends the picture-in-picture flag to each non-null fragment, then recurses into its child
     * fragments.
     */
    private static void dispatchPictureInPictureModeChanged(FragmentManager manager, boolean inPictureInPicture) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null) {
                fragment.onPictureInPictureModeChanged(inPictureInPicture);
                dispatchPictureInPictureModeChanged(fragment.getChildFragmentManager(), inPictureInPicture);
            }
        }
    }
}
