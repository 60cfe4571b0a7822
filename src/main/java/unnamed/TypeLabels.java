package unnamed;

/**
 * The labels of the user kinds, in the order of their variant numbers (the ordinal that a key's
 * TimeUuid variant carries): a row shows NAMES[ordinal] capitalized, as the settings page's type
 * label does with UserType.VALUES.
 */
public final class TypeLabels {
    public static final UserType[] NAMES = UserType.VALUES;

    private TypeLabels() {
    }
}
