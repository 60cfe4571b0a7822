package unnamed;

/**
 * Global cache that holds one disposable entry per type. Putting an entry disposes and replaces
 * any earlier entry of the same type.
 */
public abstract class DisposableCache {

  public static final ProbingObjectMap typeCache = new ProbingObjectMap(8);
  public static final ObjectList usageQueue = new ObjectList(8, 0);

  public static synchronized DisposableEntry get(ModeDispatcher2 modeDispatcher2) {
    return (DisposableEntry) typeCache.get(modeDispatcher2);
  }

  public static synchronized void add(DisposableEntry disposable) {
    put(disposable);
  }

  /**
   * At most one entry per type: the old entry is disposed before the new one takes its slot, so
   * callers must not keep using a replaced entry.
   */
  public static synchronized void put(DisposableEntry disposable) {
    // If we have an existing entry with this type, dispose and remove from queue
    DisposableEntry existing = (DisposableEntry) typeCache.get(disposable.getType());

    if (existing != null) {
      existing.dispose();
      typeCache.remove(disposable.getType());
      usageQueue.remove(existing);
    }

    typeCache.put(disposable.getType(), disposable);
    // The new entry goes to the end of the usage queue.
    usageQueue.add(disposable);
  }
}
