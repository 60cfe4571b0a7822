package unnamed;

/**
 * Told when the user changes the selection of a list.
 */
public interface ChangeCallback {
	void onChange();
}
