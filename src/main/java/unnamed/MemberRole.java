/*
 * Four member roles; isMany holds for MANY and MANY_SPEC only, and VALUES keeps the values()
 * array.
 */
package unnamed;

public enum MemberRole {
    USER,
    USER_SPEC,
    MANY,
    MANY_SPEC;

    public static final MemberRole[] VALUES = values();

    public final boolean isMany() {
        return this == MANY || this == MANY_SPEC;
    }

    private MemberRole() {
    }
}
