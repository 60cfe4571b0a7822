package unnamed;

/**
 * The account of a requester's app (RequesterApp.account), holding the schedule of its sync.
 */
public final class RequesterAccount {
    public final AccountSync sync = new AccountSync();
}
