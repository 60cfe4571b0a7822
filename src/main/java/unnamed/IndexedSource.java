package unnamed;

/**
 * Text source that is indexed by position and also has a cursor.
 */
public interface IndexedSource extends Charsequence3 {
    int getSize(final int p0);

    TextDirection getItem(final int p0);

    TextDirection getCursor();
}
