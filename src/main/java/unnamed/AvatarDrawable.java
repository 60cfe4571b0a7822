package unnamed;

/**
 * The avatar of a player sheet as a picture: the avatar and the renderer of the current
 * appearance that draws it (TaskRunner2 adds it in a 32 by 32 cell).
 */
public final class AvatarDrawable {
    public final AvatarRenderer renderer;
    public final Region avatar;

    public AvatarDrawable(AvatarRenderer renderer, Region avatar) {
        this.renderer = renderer;
        this.avatar = avatar;
    }
}
