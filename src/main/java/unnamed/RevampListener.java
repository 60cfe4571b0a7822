package unnamed;

/**
 * Told which piece the player chose to revamp.
 */
public interface RevampListener extends SoundMarker {
	void onRevamp(Effect effect);
}
