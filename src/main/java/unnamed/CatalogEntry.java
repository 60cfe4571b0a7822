package unnamed;

/**
 * An entry of the catalog list, found by id; its limit decides which listed items are kept.
 */
public final class CatalogEntry implements Identifiable {
    public final ComparableValueBox id;
    public final Limit limit;

    public CatalogEntry(ComparableValueBox id, Limit limit) {
        this.id = id;
        this.limit = limit;
    }

    @Override
    public final ComparableValueBox id() {
        return this.id;
    }
}
