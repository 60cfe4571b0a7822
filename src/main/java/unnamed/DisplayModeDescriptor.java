/*
 * Formats the monitor's current display mode as width, "x", height and "@0:0", e.g.
 * "1920x1080@0:0". Subclasses must be DisplayInfo, since the monitor is read from it.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;

public abstract class DisplayModeDescriptor {

    public abstract float getScale();

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        final Graphics.Monitor monitor = ((DisplayInfo) this).monitor;
        Graphics.DisplayMode displayMode;
        try {
            displayMode = Gdx.graphics.getDisplayMode(monitor);
        } catch (Exception e2) {
            AppHelpers.logError(e2, "Error loading display mode.");
            displayMode = null;
        }
        // Width and height come from two separate lookups, and a failed lookup logs and
        // contributes 0, e.g. "0x1080@0:0".
        builder.append(displayMode != null ? displayMode.width : 0).append("x");
        try {
            displayMode = Gdx.graphics.getDisplayMode(monitor);
        } catch (Exception e2) {
            AppHelpers.logError(e2, "Error loading display mode.");
            displayMode = null;
        }
        return UiUtils.appendIntAndString(builder,
            displayMode != null ? displayMode.height : 0, "@0:0");
    }

}
