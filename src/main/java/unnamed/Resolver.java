/*
 * Interface for looking up an object by a Constants key and reporting its own key.
 */
package unnamed;

public interface Resolver {
	Object resolve(Constants e);

	Constants key();
}
