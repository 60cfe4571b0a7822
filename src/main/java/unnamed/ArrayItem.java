package unnamed;

/**
 * An element that AtomicArray.set stores.
 */
public interface ArrayItem {
}
