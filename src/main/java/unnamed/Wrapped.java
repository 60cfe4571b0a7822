package unnamed;

/**
 * A user found by a lookup, together with the access rights that the lookup returned for it; the
 * search results, the user caches and the bond view hold users in this form.
 */
public final class Wrapped {
    public final SessionState2 user;
    public final Norm access;

    public Wrapped(SessionState2 user, Norm access) {
        this.user = user;
        this.access = access;
    }
}
