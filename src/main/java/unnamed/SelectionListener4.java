package unnamed;

/**
 * Gets notified when map textures are added, removed or cleared.
 */
public interface SelectionListener4 {
	void onAdded(final MapTexture feedbackObject);

	void onRemoved(final MapTexture feedbackObject);

	/** The second action of a user list's row (EntityListener.onRemove), under the name that ActionDispatcher5 calls. */
	default void onActivated(final MapTexture feedbackObject) {
		onRemoved(feedbackObject);
	}

	void onClear();
}
