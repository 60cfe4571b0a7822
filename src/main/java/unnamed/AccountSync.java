package unnamed;

/**
 * When an account's sync is checked next (RequesterAccount.sync); Long.MIN_VALUE makes the next
 * check due at once, as a join or quit of a game sets it.
 */
public final class AccountSync {
    public long nextCheck;
}
