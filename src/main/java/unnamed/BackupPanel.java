package unnamed;

/**
 * The panel of a stored backup that the backup popup shows (ActionHandler.onMessage opens it in a
 * PopupWindow): it holds the backup service and the stored backup it was opened for, and the
 * entry text that a restore confirmation (ActionHandler.execute3, default kind) shows as its
 * message. The first commit names it ServiceRegistry, which is the product registry elsewhere.
 * Like the confirmation panel it is shown in a popup window; no code shows what it lays out, so
 * it shows the plainest view its callers imply: the text naming the entry (plainest).
 */
public final class BackupPanel extends CoinsScreenBase {
	/** The service that restores the backup. */
	public final BackupService service;

	/** The stored backup the panel was opened for. */
	public final BackupEntry backup;

	/** The text naming the entry (the stored backup's id), shown as the restore confirmation's message. */
	public CharSequence entry;

	/** The panel's view: the entry's text in a box spaced as the confirmation panel's. */
	public final BoxLayoutPanel root = AppHelpers.createVerticalBoxSpaced(8);

	public BackupPanel(BackupService service, BackupEntry backup) {
		super(null, (byte) 0);
		this.service = service;
		this.backup = backup;
		this.entry = backup != null ? backup.id : null;
		root.addChild(new TextWidget2(this.entry), false);
	}

	@Override
	public final Content getContent() {
		return root;
	}
}
