package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final byte kind;
    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer(final FragmentManager fragmentManager, final byte kind) {
        this.kind = kind;
        this.fragmentManager = fragmentManager;
    }

    /**
     * The kind fixes the type of the argument: 0 Configuration, 1 Integer, 2
     * MultiWindowModeChangedInfo, anything else PictureInPictureModeChangedInfo. A mismatch throws
     * ClassCastException.
     */
    @Override
    public void accept(final Object param) {
        switch(kind) {
            case 0: {
                FragmentManager.e(fragmentManager, (Configuration) param);
                break;
            }
            case 1: {
                FragmentManager.a(fragmentManager, (Integer) param);
                break;
            }
            case 2: {
                FragmentManager.d(fragmentManager, (MultiWindowModeChangedInfo) param);
                break;
            }
            default: FragmentManager.c(fragmentManager, (PictureInPictureModeChangedInfo) param);
        }
    }
}
