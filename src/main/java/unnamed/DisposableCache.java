package unnamed;

/**
 * Global cache that holds one disposable entry per type. Putting an entry disposes and replaces
 * any earlier entry of the same type.
 */
public abstract class DisposableCache {

  public static final ProbingObjectMap typeCache = new ProbingObjectMap(8);
  public static final ObjectList usageQueue = new ObjectList(8, 0);

  public static synchronized DisposableResource get(ModeDispatcher2 modeDispatcher2) {
    return (DisposableResource) typeCache.get(modeDispatcher2);
  }

  public static synchronized void add(DisposableResource disposable) {
    put(disposable);
  }

  public static synchronized void install(DisposableResource disposable) {
    put(disposable);
  }

  /**
   * At most one entry per type: the old entry is disposed before the new one takes its slot, so
   * callers must not keep using a replaced entry.
   */
  public static synchronized void put(DisposableResource disposable) {
    // If we have an existing entry with this type, dispose and remove from queue
    DisposableResource existing = (DisposableResource) typeCache.get(disposable.getType());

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
