package unnamed;

/**
 * A change of one avatar part: its kind and the part it applies (TaskRunner2 kind 2 makes one of
 * kind 2 for the part the editor picked, and reads the applied part back from it).
 */
public final class PartChange {
    public final byte kind;
    public AvatarPart part;

    public PartChange(byte kind) {
        this.kind = kind;
    }
}
