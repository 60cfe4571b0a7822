package unnamed;

/**
 * A value that hands out an independent copy of itself; callers cast the result.
 */
public interface ValueCopyable {
   Object get();
}
