package unnamed;

/**
 * Text source that is indexed by position and also has a cursor.
 */
public interface IndexedSource extends TextSource {
    int getSize(final int p0);

    Separator getItem(final int p0);

    Separator getCursor();
}
