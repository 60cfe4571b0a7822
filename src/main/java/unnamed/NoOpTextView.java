package unnamed;

/**
 * A Button whose onLayout always throws, so it must never be laid out through that path.
 */
public final class NoOpTextView extends Button
{
    public NoOpTextView(IconLabelView host, CharSequence text, Drawable icon, ScaledImageDrawable overlay)
    {
        super(host, text, icon, overlay);
    }

    @Override
    public final void onLayout(ThemeFactory factory)
    {
        throw new BitmapRuntimeException("Should not be called.");
    }
}
