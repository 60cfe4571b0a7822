/*
 * Wraps one libGDX display mode for a resolution list. It shows the mode as width x height and
 * adds " **" to the option at index 0 of the owner's mode list. Equality and hashing use only
 * width and height, so two modes of the same size count as one option.
 */
package unnamed;

import com.badlogic.gdx.Graphics;

public final class ResolutionOption implements Display
{
    public final DisplayInfo owner;
    public final Graphics.DisplayMode mode;

    public ResolutionOption(DisplayInfo owner, Graphics.DisplayMode mode)
    {
        this.owner = owner;
        this.mode = mode;
    }

    public final String describe()
    {
        final Graphics.DisplayMode mode = this.mode;
        return mode.width + "x" + mode.height;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == null)
            return false;

        // Only another ResolutionOption can compare equal; any other Display
        // implementation passed here returns false.
        if (other instanceof ResolutionOption)
        {
            final Graphics.DisplayMode otherMode = ((ResolutionOption)other).mode;
            if ((mode.width == otherMode.width) && (mode.height == otherMode.height))
                return true;
        }

        return false;
    }

    @Override
    public final int hashCode()
    {
        // Example: 1920x1080 gives 1920 ^ (1080 << 16) = 1920 ^ 70778880 = 70780800.
        return mode.width ^ (mode.height << 16);
    }

    @Override
    public final String toString()
    {
        AppLocale.getCurrent();
        return describe().concat((owner.modes.indexOf(this, false) == 0) ? " **" : "");
    }
}
