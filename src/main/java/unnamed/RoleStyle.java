package unnamed;

/**
 * How the settings header shows the signed-in account: plainly, or marked as an administrator's.
 */
public enum RoleStyle {
    DEFAULT,
    ADMIN
}
