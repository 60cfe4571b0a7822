package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;

/**
 * get returns a new style with the same field references; noColor is not copied and the copy gets
 * its own.
 */
public final class TextStyle implements Supplier22 {

    public ScoreCalculator hoverTint, colorTint;
    public FixedValue normalColor, pressedColor;
    public float angle;
    public boolean highDensity, enabled, hovering;

    public final FixedValue noColor = FixedValue.of(-1);

    @Override
    public final TextStyle get() {
        final TextStyle f = new TextStyle();

        f.colorTint = colorTint;
        f.enabled = enabled;
        f.highDensity = highDensity;
        f.hoverTint = hoverTint;
        f.normalColor = normalColor;
        f.pressedColor = pressedColor;
        f.angle = angle;
        f.hovering = hovering;

        return f;
    }

    public static TextStyle createDefault() {
        final TextStyle f = new TextStyle();

        final FixedValue noColor = f.noColor;
        noColor.value = -1;
        f.colorTint = noColor;
        f.enabled = false;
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
                        && ((DesktopDisplay) frame).screen.getDpi() >= 300.0f) {
                    final Graphics.Monitor monitor = ((DesktopDisplay) frame).screen.monitor;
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
        f.highDensity = highDensity;
        f.hoverTint = null;
        f.normalColor = null;
        f.pressedColor = null;

        return f;
    }

    public final void applyActiveTint(boolean flag) {

        this.pressedColor = FixedValue.of(flag ? -2130706433 : -536870912);
        // The active tint sets the angle to pi and the inactive tint sets it to 0; the two colours
        // swap between the two methods.
        this.angle = 3.1415927f;
        this.hovering = false;
    }

    public final void applyInactiveTint(boolean flag) {
        this.pressedColor = FixedValue.of(flag ? -536870912 : -2130706433);
        this.angle = 0.0f;
        this.hovering = false;
    }

    public final void setHoverColor(int color) {

        // A colour of 0 clears the hover tint instead of storing it.
        if (color != 0)
            hoverTint = FixedValue.of(color);
        else
            hoverTint = null;
    }

    public final void setColorTint(ScoreCalculator backColor) {
        if (backColor != null) {
            this.colorTint = backColor;
            return;
        }
        // A null tint is rejected and the current tint is kept.
        UiUtils.throwMessageError("Tint cannot be 'null'.");
    }
}
