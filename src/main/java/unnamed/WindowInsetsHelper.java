/*
 * Static pass-throughs that set an inset type's bounding rectangles on an Android
 * WindowInsets.Builder, either for its current visibility or regardless of visibility.
 */
package unnamed;

import android.view.WindowInsets;

import java.util.List;

public abstract class WindowInsetsHelper {
    public static void setBoundingRects(WindowInsets.Builder builder, int type, List boundingRects) {
        builder.setBoundingRects(type, boundingRects);
    }

    public static void setBoundingRectsIgnoringVisibility(WindowInsets.Builder builder, int type, List boundingRects) {
        builder.setBoundingRectsIgnoringVisibility(type, boundingRects);
    }
}
