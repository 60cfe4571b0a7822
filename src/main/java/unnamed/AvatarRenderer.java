package unnamed;

/**
 * Draws avatars in one appearance (Appearance.createRenderer); a player sheet's avatar cell
 * holds one with the avatar it shows (AvatarDrawable).
 */
public final class AvatarRenderer {
    public final Appearance appearance;

    public AvatarRenderer(Appearance appearance) {
        this.appearance = appearance;
    }
}
