/*
 * Three named slide modes with the same constants as ScrollMode.
 */
package unnamed;

public enum SlideMode2 {
	NORM, ROLL, PUSH;
}
