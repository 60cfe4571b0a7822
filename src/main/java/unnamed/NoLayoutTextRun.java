package unnamed;

/**
 * A dialog's button: a text button whose enabled state and focus the dialog sets from outside.
 */
public final class NoLayoutTextRun extends Button
{
    public NoLayoutTextRun(IconLabelView host, CharSequence text, Drawable icon, ScaledImageDrawable overlay)
    {
        super(host, text, icon, overlay);
    }

    public final void setState(Enabled state)
    {
        setEnabledState(state);
    }

    public final void focus()
    {
        setFocused(true);
    }
}
