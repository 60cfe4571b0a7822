package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;

/**
 * get returns a new style with the same field references; noColor is not copied and the copy gets
 * its own.
 */
public final class TextStyle implements Supplier22 {

    public ScoreCalculator outlineColor, color;
    public FixedValue glowColor, shadowColor;
    public float shadowAngle;
    public boolean fit, bold, shadowSmooth;
    /** Slanted glyphs; kept with the style like bold, for the renderers that can draw them. */
    public boolean italic;
    /** Underlined text (the "underline" style). */
    public boolean underline;
    /** A drawn outline around the glyphs; outlined is the same flag under the map's name. */
    public boolean outline, outlined;
    /** Text laid out in the middle of its box. */
    public boolean centered;
    /** Long text wraps onto further lines instead of running past the box. */
    public boolean wrapped;
    /** The laid-out text may be kept and reused while text and style stay the same. */
    public boolean cached;
    /** Glyph positions are rounded to whole pixels (on unless a caller turns it off). */
    public boolean pixelSnap = true;

    public final FixedValue baseColor = FixedValue.of(-1);

    @Override
    public final TextStyle get() {
        final TextStyle f = new TextStyle();

        f.color = color;
        f.bold = bold;
        f.italic = italic;
        f.underline = underline;
        f.outline = outline;
        f.outlined = outlined;
        f.centered = centered;
        f.wrapped = wrapped;
        f.cached = cached;
        f.pixelSnap = pixelSnap;
        f.fit = fit;
        f.outlineColor = outlineColor;
        f.glowColor = glowColor;
        f.shadowColor = shadowColor;
        f.shadowAngle = shadowAngle;
        f.shadowSmooth = shadowSmooth;

        return f;
    }

    public static TextStyle build() {
        return create();
    }

    public static TextStyle defaults() {
        return create();
    }

    public final TextStyle duplicate() {
        return get();
    }

    /** Sets the colour through this style's own base colour value. */
    public final TextStyle setColor(int argb) {
        baseColor.value = argb;
        color = baseColor;
        return this;
    }

    public final TextStyle setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public final TextStyle setItalic(boolean italic) {
        this.italic = italic;
        return this;
    }

    public final void setShadowColor(int argb) {
        shadowColor = FixedValue.of(argb);
    }

    /**
     * Turns the drop shadow on, as the "shadow" style tag gives it (the sign-bit colour at 3*PI/4,
     * smoothed), or off.
     */
    public final TextStyle setShadow(boolean shadow) {
        if (shadow) {
            shadowColor = FixedValue.of(Integer.MIN_VALUE);
            shadowAngle = 2.3561945F;
            shadowSmooth = true;
        } else {
            shadowColor = null;
        }
        return this;
    }

    public static TextStyle create() {
        final TextStyle f = new TextStyle();

        final FixedValue noColor = f.baseColor;
        noColor.value = -1;
        f.color = noColor;
        f.bold = false;
        final DisplayController frame = AppContext.getDisplayController();
        boolean highDensity = false;
         // Mobile platforms are always treated as high density; desktop qualifies only at 300 dpi
         // or more and with a display mode wider or taller than 1136.
         switch ((PlatformType) GameContext.getInstance().getSystemInfo().value) {
            case ANDROID:
            case IOS:
            case IOS_AD_ENABLED:
            case IOS_AD_FREE:
            case IOS_AD_ITEM_ONLY:
            case IOS_DEFAULT:
                highDensity = true;
                break;
            default:
                final DeviceInfo systemInfo = GameContext.getInstance().getSystemInfo();
                if ((systemInfo != null ? (PlatformType) systemInfo.value : PlatformType.UNKNOWN) == PlatformType.DESKTOP
                        && ((ScaledViewport) frame).screen.getDpi() >= 300.0f) {
                    final Graphics.Monitor monitor = ((ScaledViewport) frame).screen.monitor;
                    Graphics.DisplayMode mode;
                    try {
                        mode = Gdx.graphics.getDisplayMode(monitor);
                    } catch (Exception e) {
                        UiFactory.logError(e, "Error loading display mode.");
                        mode = null;
                    }
                    if ((mode != null ? mode.width : 0) > 1136) {
                        highDensity = true;
                    }
                    else {
                        Graphics.DisplayMode mode2;
                        try {
                            mode2 = Gdx.graphics.getDisplayMode(monitor);
                        } catch (Exception e) {
                            UiFactory.logError(e, "Error loading display mode.");
                            mode2 = null;
                        }
                        if ((mode2 != null ? mode2.height : 0) > 1136)
                            highDensity = true;
                    }
                }
                break;
        }
        f.fit = highDensity;
        f.outlineColor = null;
        f.glowColor = null;
        f.shadowColor = null;

        return f;
    }

    public final void setRelief(boolean flag) {

        this.shadowColor = FixedValue.of(flag ? -2130706433 : -536870912);
        // The active tint sets the angle to pi and the inactive tint sets it to 0; the two colours
        // swap between the two methods.
        this.shadowAngle = 3.1415927f;
        this.shadowSmooth = false;
    }

    public final void setSimpleRelief(boolean flag) {
        this.shadowColor = FixedValue.of(flag ? -536870912 : -2130706433);
        this.shadowAngle = 0.0f;
        this.shadowSmooth = false;
    }

    public final void setOutlineColor(int color) {

        // A colour of 0 clears the hover tint instead of storing it.
        if (color != 0)
            outlineColor = FixedValue.of(color);
        else
            outlineColor = null;
    }

    public final void setSource(ScoreCalculator backColor) {
        if (backColor != null) {
            this.color = backColor;
            return;
        }
        // A null tint is rejected and the current tint is kept.
        UiUtils.throwMessageError("Tint cannot be 'null'.");
    }
}
