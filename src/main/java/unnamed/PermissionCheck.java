package unnamed;

/**
 * The access check as the admin views of a service ask it: the account that a service's requests
 * go out under (its owner) must pass AccessRules.canAccess, strictly or not.
 */
public final class PermissionCheck {
    private PermissionCheck() {
    }

    /** True when the owner of the service may use the admin tools; a null service is refused. */
    public static boolean isAllowed(CachedLoader service, boolean strict) {
        return service != null && AccessRules.canAccess(service.owner, strict);
    }
}
