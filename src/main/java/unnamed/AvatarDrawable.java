package unnamed;

/**
 * The avatar of a player sheet as a picture: the avatar and the renderer of the current
 * appearance that draws it (TaskRunner2 adds it in a 32 by 32 cell). How a renderer draws an
 * avatar region is shown nowhere, so the cell is a plain placeholder: a view with no drawable.
 */
public final class AvatarDrawable extends IconView {
    public final AvatarRenderer renderer;
    public final Region avatar;

    public AvatarDrawable(AvatarRenderer renderer, Region avatar) {
        super(null);
        this.renderer = renderer;
        this.avatar = avatar;
    }
}
