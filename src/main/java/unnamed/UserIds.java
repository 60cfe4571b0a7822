package unnamed;

/**
 * User ids that stand for no real user. placeholder is the owner a new room carries until the
 * server assigns the creator: the id with no value.
 */
public final class UserIds {
    public static final MapTexture placeholder = MapTexture.NONE;

    private UserIds() {
    }
}
