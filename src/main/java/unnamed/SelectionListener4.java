package unnamed;

/**
 * Gets notified when map textures are added, removed or cleared.
 */
public interface SelectionListener4 {
	void onAdded(final MapTexture feedbackObject);

	void onRemoved(final MapTexture feedbackObject);

	void onClear();
}
