package unnamed;

/**
 * The owner that a dialog reports to (the sell-a-province and rename-settlement dialogs, the
 * dialog steps of ProxyLoadTask): it is told through onCancel when the dialog closes without a
 * result.
 */
public interface DialogOwner extends SoundMarker {
}
