/*
 * Static pass-throughs to Android's WindowInsets.Builder and WindowInsetsController, each
 * forwarding its arguments unchanged. The setEmpty variants pass Insets.NONE for the given type
 * mask, one honouring visibility and one ignoring it. clearSystemBarsAppearance passes 0 as both
 * appearance and mask.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class WindowInsetsBuilderCompat
{
    public static void setInsets(WindowInsets.Builder builder, int i, Insets insets)
    {
        builder.setInsets(i, insets);
    }

    public static void setInsetsIgnoringVisibility(WindowInsets.Builder builder, int _int, Insets insets)
    {
        builder.setInsetsIgnoringVisibility(_int, insets);
    }

    public static void setEmptyInsets(WindowInsets.Builder builder, int _int)
    {
        builder.setInsets(_int, Insets.NONE);
    }

    public static void setEmptyInsetsIgnoringVisibility(WindowInsets.Builder builder, int _int)
    {
        builder.setInsetsIgnoringVisibility(_int, Insets.NONE);
    }

    public static void setVisible(WindowInsets.Builder builder, int type, boolean visible)
    {
        builder.setVisible(type, visible);
    }

    public static void clearSystemBarsAppearance(WindowInsetsController controller)
    {
        controller.setSystemBarsAppearance(0, 0);
    }
}
