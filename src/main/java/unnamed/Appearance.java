package unnamed;

import java.util.HashMap;

/**
 * The current avatar appearance (AppearanceStore.current): part changes are applied to it
 * (TaskRunner2 kind 2) and the player sheets draw their avatars with a renderer made from it.
 */
public final class Appearance {

    /** The images that updates put in, by slot (AppearanceUpdate.apply). */
    public final HashMap<AvatarSlot, Lifecycle2[]> parts = new HashMap<>();

    /** A renderer that draws avatars in this appearance. */
    public final AvatarRenderer createRenderer() {
        return new AvatarRenderer(this);
    }

    /** Puts the images of one slot, replacing the ones it had. */
    public final void put(AvatarSlot slot, Lifecycle2[] images) {
        this.parts.put(slot, images);
    }
}
