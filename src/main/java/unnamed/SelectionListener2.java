package unnamed;

/**
 * Told which piece the player confirmed in a selection dialog such as the defense panel.
 */
public interface SelectionListener2 extends SoundMarker {
	void onSelect(Effect effect);

	/** Told that the dialog closed without a choice: nothing is applied to any piece. */
	default void onCancel() {
	}
}
