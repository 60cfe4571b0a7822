/*
 * Reports whether something is active, along with its current NullObjectValue state.
 */
package unnamed;

public interface Activatable {

	boolean isActive();

	NullObjectValue getState();

}
