package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Routes saveState to one of four androidx owners chosen by kind; the owner must be of the
 * matching type or the cast fails.
 */
public final class StateSaver implements SavedStateRegistry.SavedStateProvider {

    public final byte kind;
    public final Object owner;

    /**
     * The keys that FragmentActivity (its lifecycle state) and FragmentManager (its fragments, on its
     * host's registry) register their own providers under in fragment 1.8.0; kinds 1 and 2 run those.
     */
    private static final String LIFECYCLE_KEY = "android:support:lifecycle";
    private static final String FRAGMENTS_KEY = "android:support:fragments";


    public StateSaver(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {
        byte kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return saveResults((ComponentActivity) owner);
            case 1:
                return ((FragmentActivity) owner).getSavedStateRegistry().getSavedStateProvider(LIFECYCLE_KEY).saveState();
            case 2:
                return ((SavedStateRegistryOwner) ((FragmentManager) owner).getHost()).getSavedStateRegistry().getSavedStateProvider(FRAGMENTS_KEY).saveState();
            // Any kind other than 0, 1 or 2 is treated as a SavedStateHandle.
            default:
                return ((SavedStateHandle) owner).savedStateProvider().saveState();
        }
    }

    /** The activity's pending result launches, saved into a new bundle. */
    private static Bundle saveResults(ComponentActivity activity) {
        Bundle state = new Bundle();
        activity.getActivityResultRegistry().onSaveInstanceState(state);
        return state;
    }
}
