package unnamed;

/**
 * The payload of a member row's OwnerHolder: the link to the binder of the account page that lists
 * the row (MemberAdminAction.accept reads binder as a ViewBinder whose holder is that AccountPage,
 * and sets the picked texture on its header's target).
 */
public final class BinderRef {
    /** The account page's binder; null leaves the header untouched. */
    public Object binder;
}
