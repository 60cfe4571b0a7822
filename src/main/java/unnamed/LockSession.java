package unnamed;

/**
 * The lock check of a translation being edited (SwitchCallback kind 22): the subscriber whose
 * current key the returned lock key must still match, and when the lock was last checked, which
 * an answer and a failure both record.
 */
public final class LockSession {
    /** The subscriber of the edited entry; its source holds the key the lock belongs to. */
    public LockSubscriber subscriber;
    /** Clock.currentMillis() of the last answered or failed lock check. */
    public long lastLockCheck;
}
