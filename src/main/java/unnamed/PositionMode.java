/*
 * Three ways a position can be given.
 */
package unnamed;

public enum PositionMode {
	RELATIVE,
	RELATIVE_OFFSET,
	ABSOLUTE
}
