package unnamed;

/**
 * The details of a scenery block entry (DataEntry.details). The only use is TileGrid.putBlock,
 * which copies them from a re-registered block onto the entry already held, together with its
 * label and enabled flag; no code reads a member of them, so the type holds none.
 */
public final class EntryDetails {
}
