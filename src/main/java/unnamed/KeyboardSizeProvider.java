/*
 * Estimates the on-screen keyboard's size on Android from the gap between the root view's height
 * and the window's visible frame, converting it with the viewport's hints when the host has a
 * viewport. getRoot writes into the host's own bounds Rect and point IntSize, so each call
 * overwrites the previous result. isReady returns the flag given at construction.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;

public final class KeyboardSizeProvider extends SizeProvider
{
    public final LibGdxPlatform host;
    public final boolean visible;

    public KeyboardSizeProvider(final LibGdxPlatform host, final boolean showBottomInset)
    {
        this.host = host;
        this.visible = showBottomInset;
    }

    /** The name under which the game input handler passes on a typed character. */
    public final void typeChar(final char character)
    {
        this.onCharTyped(character);
    }

    @Override
    public final boolean isReady()
    {
        return this.visible;
    }

    @Override
    public final IntSize getRoot()
    {
        // The host must be an AndroidSystemServices; any other platform fails this cast.
        AndroidSystemServices host = (AndroidSystemServices) this.host;
        View rootView = host.activity.getWindow().getDecorView();

        Rect frame = host.bounds;
        rootView.getWindowVisibleDisplayFrame(frame);

        // Height is whatever the visible frame leaves out of the root view, e.g. a 2400-pixel root
        // and a 1500-pixel frame give 900.
        int keyboardHeight = rootView.getRootView().getHeight() - (frame.bottom - frame.top);

        // smaller gaps are not treated as an open keyboard
        if (keyboardHeight < 150)
        {
            keyboardHeight = 0;
        }

        int keyboardWidth = frame.width();

        final ScaledViewport display = host.viewport;

        if (display != null)
        {
            Graphics.Monitor mon = display.sizer.monitor;
            // Scales by the viewport's width hint over the display mode's width, e.g. 1080 * 720 /
            // 1080 = 720; height below follows the same rule.
            keyboardWidth = keyboardWidth * display.getWidthHint();
            Graphics.DisplayMode mode = null;

            try
            {
                mode = Gdx.graphics.getDisplayMode(mon);
            }
            catch (Exception err)
            {
                AppHelpers.logError(err, "Error loading display mode.");
            }

            keyboardWidth /= mode != null ? mode.width : 0;

            keyboardHeight = keyboardHeight * display.getHeightHint();
            mode = null;
            int kH = 0;

            try
            {
                mode = Gdx.graphics.getDisplayMode(mon);
            }
            catch (Exception err)
            {
                AppHelpers.logError(err, "Error loading display mode.");
            }

            keyboardHeight /= mode != null ? mode.height : kH;
        }

        // Adds 10 to a nonzero height; a closed keyboard stays 0.
        if (keyboardHeight > 0)
        {
            keyboardHeight += 10;
        }

        IntSize out = host.point;
        out.width = keyboardWidth;
        out.height = keyboardHeight;
        return out;
    }
}
