package unnamed;

/**
 * The link that a pooled row of a member list hears its actions through, kind-switched like the
 * other links of the list binders: kind 14 is a member row's view reporting to its row (owner a
 * MemberRow), 18 the member row reporting to the list's binder (owner the ViewBinder), 19 a
 * pending member row's view reporting to its row (owner a PendingRow), 22 the pending row
 * reporting to the binder (owner the ViewBinder), and 25 the rows of a row model reporting to
 * their binder (owner the EntityRowBinder). The rows set it once, when they are built, and keep
 * it while they are pooled and rebound.
 */
public final class RowCallback {
    public final byte kind;
    /** The row or binder that the row's actions reach. */
    public final Object owner;

    public RowCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
