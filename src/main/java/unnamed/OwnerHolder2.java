package unnamed;

public final class OwnerHolder2 extends Progress {
    /**
     * Mutable holder; the owner is null until it is assigned.
     */
    public MapTexture owner;
}
