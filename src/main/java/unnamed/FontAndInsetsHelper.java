/*
 * Static wrappers around Android font, text-shaping and window-insets calls, each passing its
 * arguments straight to one platform method.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class FontAndInsetsHelper {

    public static Font.Builder toBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font getFirstFont(PositionedGlyphs positionedGlyphs) {
        return positionedGlyphs.getFont(0);
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes a single space character with the paint's settings, left to right, at origin 0,0,
        // over context range 0 to 1; getFirstFont can then pull the font the shaper picked for it.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public static void init() {

    }

    public static void setRoundedCorner(WindowInsets.Builder builder, int pos, RoundedCorner corner) {
        builder.setRoundedCorner(pos, corner);
    }

    public static void setPrivacyIndicator(WindowInsets.Builder builder, Rect rect) {
        builder.setPrivacyIndicatorBounds(rect);
    }
}
