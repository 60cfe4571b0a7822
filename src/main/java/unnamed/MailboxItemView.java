package unnamed;

/**
 * An entry view of the mailbox list, which the list refreshes when it takes the entry out after
 * clearing the entry's data.
 */
public interface MailboxItemView {
    void refresh();
}
