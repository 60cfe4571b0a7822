package unnamed;

/** The three displaying qualities. */
public enum Quality {

    /**
     * Declaration order gives the ordinals, from lowest to highest quality.
     */
    STAT,
    NORM,
    HIGH;

    /** All values of this enumeration. */
    public static final Quality[] ALL = values();

}
