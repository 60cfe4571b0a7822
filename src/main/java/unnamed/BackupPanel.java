package unnamed;

/**
 * The panel of a stored backup that the backup popup shows (ActionHandler.onMessage opens it in a
 * PopupWindow): it holds the backup service and the stored backup it was opened for, and the
 * entry text that a restore confirmation (ActionHandler.execute3, default kind) shows as its
 * message. The first commit names it ServiceRegistry, which is the product registry elsewhere.
 * Like the confirmation panel it is shown in a popup window; what it lays out is not shown by
 * any code, so it has no content of its own yet (getContent fails, as for CoinsScreenBase).
 */
public final class BackupPanel extends CoinsScreenBase {
	/** The service that restores the backup. */
	public final BackupService service;

	/** The stored backup the panel was opened for. */
	public final BackupEntry backup;

	/** The text naming the entry, shown as the restore confirmation's message; null until set. */
	public CharSequence entry;

	public BackupPanel(BackupService service, BackupEntry backup) {
		super(null, (byte) 0);
		this.service = service;
		this.backup = backup;
	}
}
