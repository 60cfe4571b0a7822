package unnamed;

/**
 * The parts that an avatar type is made of, in ascending part id order, as the manual lists the
 * parts an avatar config may name ("part_head", "part_eyes", ...). DEFAULT holds the parts of the
 * default (head) avatar type.
 */
public final class AvatarParts {
    public static final AvatarParts DEFAULT = new AvatarParts(AvatarType.DEFAULT);

    /** The AvatarPart entries. */
    public final ObjectList parts;

    public AvatarParts(AvatarType type) {
        KeyedSortedCollection byLevel = type.partsByLevel;
        this.parts = new ObjectList(byLevel.order.size, 0);
        for (int i = 0; i < byLevel.order.size; i++) {
            this.parts.add(byLevel.valueAt(i));
        }
    }

    public int size() {
        return this.parts.size;
    }
}
