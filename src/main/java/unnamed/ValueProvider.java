package unnamed;

/**
 * Function type with no arguments returning an Object.
 */
public interface ValueProvider extends FunctionMarker {
	Object invoke();
}
