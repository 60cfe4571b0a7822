package unnamed;

/**
 * The experience of a piece: the piece it is held by and the level it has reached. At the end of a
 * turn (GameUtil) a veteran piece whose level has reached its type's maxLevel is promoted.
 */
public final class Experience {
    /** The piece this experience belongs to. */
    public Object holder;
    public int level;
}
