/*
 * Holds three slot values, plus a shared codec built with type code 18.
 */
package unnamed;

public final class ThemeSlots {

    public static final TypedCodec3 EMPTY = new TypedCodec3((byte) 18);

    public SlotValue primary;
    public SlotValue secondary;
    public SlotValue tertiary;
}
