package unnamed;

/**
 * The base of an entry view of the mailbox list: the view keeps the entry it shows in data. When
 * the list takes an entry out (ProfilePanelController.setNode with no faction), it clears data
 * and refreshes the view before the row goes back to its pool, so a reused view never shows the
 * old entry.
 */
public abstract class MailboxItemBase extends CoinsScreenBase implements MailboxItemView {
    /** The entry that the view shows; null while the view waits in the pool. */
    public Object data;

    public MailboxItemBase(Object context, byte kind) {
        super(context, kind);
    }
}
