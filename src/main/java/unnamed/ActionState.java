package unnamed;

/** The static members of UnsignedByte under the name some callers use. */
public final class ActionState {
    private ActionState() {
    }

    public static final ActionType CODEC = UnsignedByte.CODEC;
    public static final ActionType CACHE_KEY = UnsignedByte.CACHE_KEY;
    public static final ActionType codec = UnsignedByte.codec;
    public static final ActionType current = UnsignedByte.current;

    public static UnsignedByte of(int i) {
        return UnsignedByte.of(i);
    }
}
