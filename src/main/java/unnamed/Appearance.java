package unnamed;

/**
 * The current avatar appearance (AppearanceStore.current): part changes are applied to it
 * (TaskRunner2 kind 2) and the player sheets draw their avatars with a renderer made from it.
 */
public final class Appearance {

    /** A renderer that draws avatars in this appearance. */
    public final AvatarRenderer createRenderer() {
        return new AvatarRenderer(this);
    }
}
