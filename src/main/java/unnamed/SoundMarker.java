package unnamed;

/**
 * Listener of a dialog or panel, told when it is closed without a result. Forwarding handlers
 * pass the call on under the name run.
 */
public interface SoundMarker {

	default void onCancel() {
	}

	default void run() {
		onCancel();
	}
}
