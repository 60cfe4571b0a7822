package unnamed;

/** The look of a menu bar button: plain, under the pointer, pressed, or with its menu open. */
public enum MenuButtonState {
	NORM,
	ROLL,
	PUSH,
	OPEN
}
