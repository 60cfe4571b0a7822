package unnamed;

/**
 * Told which piece the player chose to restore in a dialog, such as the Restore panel of
 * RepairUpgradePanel.
 */
public interface RemovalListener extends SoundMarker {
	void onRemove(Effect effect);
}
