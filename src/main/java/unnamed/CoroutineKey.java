package unnamed;

/**
 * Identifies one kind of element in a context; keys are compared by equality.
 */
public interface CoroutineKey {
}
