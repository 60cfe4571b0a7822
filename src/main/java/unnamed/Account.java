package unnamed;

/**
 * The account that a list of saves belongs to: the save list (ResourceListPanel) hands it to each
 * of its rows (ContentHolder), and a sign-in result is kept together with it (DataHolder). No code
 * reads a member of it.
 */
public final class Account {
}
