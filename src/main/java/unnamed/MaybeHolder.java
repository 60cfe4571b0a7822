package unnamed;

/** Holder of the account page whose user changed: binder is the page's ViewBinder. */
public final class MaybeHolder {
    public Object binder;
}
