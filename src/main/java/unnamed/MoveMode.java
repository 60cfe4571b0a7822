/*
 * Three movement modes, NORM, ROLL and PUSH, with ordinals 0 to 2.
 */
package unnamed;

public enum MoveMode
{
	NORM, ROLL, PUSH;

	MoveMode() {}
}
