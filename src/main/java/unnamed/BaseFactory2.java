/*
 * Static pass-throughs: each method hands its arguments unchanged to the GameUtil method of the
 * same name and returns whatever it returns, so callers reach those members under this class name.
 */
package unnamed;

/** The static members of GameUtil under the name some callers use. */
public final class BaseFactory2 {
    /**
     * The private constructor keeps instances from being made, since the class holds only static
     * members.
     */
    private BaseFactory2() {
    }

    public static void groupByLocation(long start, long end, NetworkComponentsProvider provider, GroupMerger analysis, PurchaseContext callback) {
        GameUtil.groupByLocation(start, end, provider, analysis, callback);
    }

    public static String formatMultiplier(int value) {
        return GameUtil.formatMultiplier(value);
    }

    public static Canvas2 createIconLarge() {
        return GameUtil.createIconLarge();
    }

    public static char widthToChar(int width) {
        return GameUtil.widthToChar(width);
    }

    public static Canvas2 createIconSmall() {
        return GameUtil.createIconSmall();
    }
}
