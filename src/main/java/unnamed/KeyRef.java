/*
 * Each field refers to the same object as the StorePlatform field of the same name, so identity
 * comparisons agree whichever name a caller uses.
 */
package unnamed;

/** The constants of StorePlatform under the name some callers use. */
public final class KeyRef {
    private KeyRef() {
    }

    public static final StorePlatform NOBLE_MASTER = StorePlatform.NOBLE_MASTER;
    public static final StorePlatform STEAM = StorePlatform.STEAM;
    public static final StorePlatform GOOGLE = StorePlatform.GOOGLE;
    public static final StorePlatform APPLE = StorePlatform.APPLE;
    public static final StorePlatform EPIC_GAMES = StorePlatform.EPIC_GAMES;
    public static final StorePlatform MICROSOFT = StorePlatform.MICROSOFT;
    public static final PayloadCodec CODEC = StorePlatform.CODEC;
    /**
     * The very array StorePlatform holds, so a change to an element shows through both names.
     */
    public static final StorePlatform[] VALUES = StorePlatform.VALUES;
}
