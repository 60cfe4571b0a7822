/*
 * A single-method interface for work run through a no-argument execute call.
 */
package unnamed;

public interface Task5 {
	void execute();
}
