/*
 * Each modifier pairs its left and right key codes, so either physical key can be matched. VALUES
 * holds the result of values() once, since each call to values() returns a new array.
 */
package unnamed;

public enum ModifierKey {
	
	SHIFT(KeyCode.SHIFT_LEFT, KeyCode.SHIFT_RIGHT), 
	CONTROL(KeyCode.CONTROL_LEFT, KeyCode.CONTROL_RIGHT),
	ALT(KeyCode.ALT_LEFT, KeyCode.ALT_RIGHT);
	
	
	public static final ModifierKey[] VALUES = values();
	
	public final KeyCode primary;
	public final KeyCode secondary;
	
	
	private ModifierKey(final KeyCode primary, final KeyCode secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}
	
}
