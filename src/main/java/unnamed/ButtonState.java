/*
 * Three display states a button can take.
 */
package unnamed;

public enum ButtonState {

	ORIGINAL,

	ROLLOVER,

	SELECTED;
}
