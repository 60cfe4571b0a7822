package unnamed;

/**
 * A change of one part of a look: its kind and the loaded image it applies, a film or a texture
 * (TaskRunner2 kind 2 makes one of kind 2 for the image its holder got, and reads the applied image
 * back from it).
 */
public final class PartChange {
    public final byte kind;
    public Lifecycle2 part;

    public PartChange(byte kind) {
        this.kind = kind;
    }
}
