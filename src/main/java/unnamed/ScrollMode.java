/*
 * Three named scroll modes with no fields or behavior.
 */
package unnamed;

public enum ScrollMode {
	NORM, ROLL, PUSH;
}
