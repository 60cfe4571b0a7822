/*
 * Three pointer states: normal, rolled over, and being dragged.
 */
package unnamed;

public enum DragState {
	NORM,

	ROLL,

	DRAG,
	;

	static {
		values();
	}
}
