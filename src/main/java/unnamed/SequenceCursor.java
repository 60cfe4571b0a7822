/*
 * Holds an entry list and a current index for its owner point; the index starts at -1, before the
 * first entry.
 */
package unnamed;

public final class SequenceCursor {
    public final ObjectList entries = new ObjectList(2, 0);
    public int currentIndex = -1;
    public final Point owner;

    public SequenceCursor(Point owner) {
        this.owner = owner;
    }
}
