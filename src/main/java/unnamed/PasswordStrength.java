package unnamed;

/**
 * How strong a password is rated (LayoutBase.ratePassword), from weakest to strongest: the
 * password dialog colours its strength label by the ordinal and enables its button from
 * ordinal 2 on, and a moderator whose login password rates below ordinal 2 is told to change it.
 */
public enum PasswordStrength {
    WEAK,
    FAIR,
    GOOD,
    STRONG
}
