package unnamed;

/**
 * A handler that the dispatcher asks for its rank: of several that take the same event, the one
 * with the higher priority runs first.
 */
public interface Handler {
	int priority();
}
