package unnamed;

/**
 * The subscriber of a translation being edited, as its lock check (SwitchCallback kind 22) reads
 * it: its source holds the key that the lock belongs to. Not the mail topic subscriber
 * (TopicSubscriber), whose first-commit name the lock check cast to.
 */
public final class LockSubscriber {
    /** Holds the current lock key of the edited entry. */
    public LockKeySource source;
}
