package unnamed;

/**
 * A user found by a lookup, together with the access rights that the lookup returned for it; the
 * search results, the user caches and the bond view hold users in this form.
 */
public final class Wrapped {
    public final Friend user;
    public final Norm access;

    public Wrapped(Friend user, Norm access) {
        this.user = user;
        this.access = access;
    }
}
