package unnamed;

/**
 * Callback of a dialog that is told when the dialog is finished with.
 */
public interface DialogSizer extends SoundMarker {
	void finish();

	@Override
	default void onCancel() {
		finish();
	}
}
