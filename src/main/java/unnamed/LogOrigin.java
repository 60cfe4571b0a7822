package unnamed;

/** Origin of the log. */
public enum LogOrigin {

    /** Unknown log origin */
    UNKNOWN,
    /** Android Firebase log origin */
    ANDROID_FIREBASE
}
