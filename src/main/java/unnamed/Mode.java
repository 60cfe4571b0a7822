/*
 * Three modes with the same names and order as Alignment's first three constants.
 */
package unnamed;

public enum Mode  {


	NORM,
	ROLL,
	PUSH,


}
