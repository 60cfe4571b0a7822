package unnamed;

/**
 * The answer to a request about one user: its owner, and the kind that tells the request apart
 * (TaskRunner2 kind 21 asks the default list service with one of kind 10).
 */
public final class UserEvent {
    public final Object owner;
    public final byte kind;

    public UserEvent(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
