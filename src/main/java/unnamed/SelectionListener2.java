package unnamed;

/**
 * Told which piece the player confirmed in a selection dialog such as the defense panel.
 */
public interface SelectionListener2 extends SoundMarker {
	void onSelect(Effect effect);
}
