package unnamed;

/**
 * A user found by a lookup, together with the access rights that the lookup returned for it; the
 * search results, the user caches and the bond view hold users in this form. It is the pair
 * (record, norm) that the member, friend and pending rows read back from the same caches
 * (first the SessionState2, second the Norm).
 */
public final class Wrapped extends Pair {
    public final SessionState2 user;
    public final Norm access;

    public Wrapped(SessionState2 user, Norm access) {
        super(user, access);
        this.user = user;
        this.access = access;
    }
}
