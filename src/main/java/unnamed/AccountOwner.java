package unnamed;

/**
 * The owner of a service group (ServiceKeyGroup.owner): the account whose user key the staff
 * purchase listing of the pack browser is asked for.
 */
public interface AccountOwner {
    /** The key of the account's user; null when no user is logged in. */
    MapTexture getUserKey();
}
