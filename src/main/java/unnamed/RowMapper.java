package unnamed;

/**
 * Reads the rows of a store query into values. Kind 2 reads transport context rows (id, backend
 * name, priority, extras) into CacheKeys, as ThrowHelper's row reader does.
 */
public final class RowMapper implements DatabaseFunction {
    public final byte kind;

    public RowMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object cursor) {
        return new ThrowHelper(this.kind).apply(cursor);
    }
}
