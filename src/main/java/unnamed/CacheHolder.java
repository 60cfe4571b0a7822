package unnamed;

/**
 * Holds one ObjectList sized by the constructor argument.
 */
public final class CacheHolder
{
    public final ObjectArrayList cache;
    public static final ActionType holder = new ActionType((byte) 24);

    public CacheHolder(final int size)
    {
        this.cache = new ObjectList(size, 0);
    }
}
