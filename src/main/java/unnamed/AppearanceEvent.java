package unnamed;

/**
 * Told to the registered listeners once the reference colours of an appearance have loaded
 * (TaggedErrorCallback kind 0): the two reference textures that the appearance's tooltip is
 * built from. The kind tells which appearance event it is (1: the reference colours loaded).
 */
public final class AppearanceEvent {

    public final byte kind;

    /** The first reference texture. */
    public Texture primary;

    /** The second reference texture. */
    public Texture secondary;

    public AppearanceEvent(byte kind) {
        this.kind = kind;
    }
}
