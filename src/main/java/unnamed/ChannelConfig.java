package unnamed;

/**
 * The drawables of a channel toggle: the sprite shown in every state and the field images for
 * the on and off states, each with a primary and a secondary (alternate) form.
 */
public final class ChannelConfig {
    public final Drawable sprite;
    public final Drawable onPrimary;
    public final Drawable onSecondary;
    public final Drawable offPrimary;
    public final Drawable offSecondary;

    public ChannelConfig(Drawable sprite, Drawable onPrimary, Drawable onSecondary, Drawable offPrimary, Drawable offSecondary) {
        this.sprite = sprite;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.offPrimary = offPrimary;
        this.offSecondary = offSecondary;
    }
}
