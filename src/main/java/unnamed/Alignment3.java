/*
 * Three horizontal alignment choices: left, center and right.
 */
package unnamed;

public enum Alignment3 {

	LEFT, CENTER, RIGHT,;

}
