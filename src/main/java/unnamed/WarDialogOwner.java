package unnamed;

/**
 * The owner that the declare-war dialog reports to: it is told through onCancel when the dialog
 * closes without a declaration, as DialogOwner is for the sell dialog.
 */
public interface WarDialogOwner extends SoundMarker {
}
