package unnamed;

/**
 * The callback by which a remove-content view reports back to the panel that holds it (Panel2's
 * default variant gives kind 20, as its other variants give their pickers an ActionHandler7 or a
 * RemoveContentHandler on the same panel). Nothing calls it yet, so it only keeps its target and
 * kind.
 */
public final class RemoveContentCallback {
    public final Object target;
    public final byte kind;

    public RemoveContentCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }
}
