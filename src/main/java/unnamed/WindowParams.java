/*
 * Sets a window's display-cutout layout mode on the given LayoutParams; the mode is stored without
 * any check.
 */
package unnamed;

import android.view.WindowManager;

public abstract class WindowParams {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
