package unnamed;

/**
 * An input aid icon, one per GestureType (the mouse and touch gestures), which texts show inline
 * as {ICON:aid:key} (Context4). The order is GestureType's, which is also the order of the slots
 * on the aid sheet (ani_aids.png) that GameScene cuts into icons.
 */
public final class IconId {
    /** Every aid icon, indexed by its gesture's ordinal. */
    public static final IconId[] VALUES;

    public final GestureType gesture;

    /** The gesture's key, the text an aid link names the icon by. */
    public final String key;

    private IconId(GestureType gesture) {
        this.gesture = gesture;
        this.key = gesture.key;
    }

    /** The icon's slot on the aid sheet. */
    public int ordinal() {
        return gesture.ordinal();
    }

    static {
        GestureType[] gestures = GestureType.ALL;
        VALUES = new IconId[gestures.length];
        for (int i = 0; i < gestures.length; i++) {
            VALUES[i] = new IconId(gestures[i]);
        }
    }
}
