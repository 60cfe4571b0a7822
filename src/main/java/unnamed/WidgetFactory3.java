/*
 * Chooses a settings provider from the byte type given at construction. Every instance calls the
 * parent constructor with the same byte 21, whatever its type. Each call to getSettings builds a
 * new provider object, so two calls never return the same instance.
 */
package unnamed;

public final class WidgetFactory3 extends GameUtil {
    public final byte type;

    public WidgetFactory3(byte type) {
        // Byte 21 is passed to the parent for every type, so type only affects getSettings.
        super((byte) 21);
        this.type = type;
    }

    @Override
    public ScreenProvider getSettings() {
        // Types 0-28 and 30 map to fixed providers; any other value falls back to ComponentFactory4 with
        // byte 22.
        switch (type) {
        case 0:
            // For types 0 to 2, the ComponentFactory4 byte is type plus 2; for example, type 1
            // gives byte 3.
            return new ComponentFactory4((byte) 2);
        case 1:
            return new ComponentFactory4((byte) 3);
        case 2:
            return new ComponentFactory4((byte) 4);
        case 3:
            // Types 3, 4, 6, 7 and 8 use other factory classes, each with its own fixed byte.
            return new HandlerFactory5((byte) 28);
        case 4:
            return new StyleFactory2((byte) 29);
        case 5:
            // Type 5 maps to byte 5, not type plus 2, because bytes 2 to 4 are already taken by
            // types 0 to 2.
            return new ComponentFactory4((byte) 5);
        case 6:
            return new ViewFactory15((byte) 0);
        case 7:
            return new SessionFactory3((byte) 1);
        case 8:
            return new ViewHolderFactory((byte) 2);
        case 9:
            // For types 9 to 24, the byte is type minus 3; for example, type 12 gives byte 9 and
            // type 24 gives byte 21.
            return new ComponentFactory4((byte) 6);
        case 10:
            return new ComponentFactory4((byte) 7);
        case 11:
            return new ComponentFactory4((byte) 8);
        case 12:
            return new ComponentFactory4((byte) 9);
        case 13:
            return new ComponentFactory4((byte) 10);
        case 14:
            return new ComponentFactory4((byte) 11);
        case 15:
            return new ComponentFactory4((byte) 12);
        case 16:
            return new ComponentFactory4((byte) 13);
        case 17:
            return new ComponentFactory4((byte) 14);
        case 18:
            return new ComponentFactory4((byte) 15);
        case 19:
            return new ComponentFactory4((byte) 16);
        case 20:
            return new ComponentFactory4((byte) 17);
        case 21:
            return new ComponentFactory4((byte) 18);
        case 22:
            return new ComponentFactory4((byte) 19);
        case 23:
            return new ComponentFactory4((byte) 20);
        case 24:
            return new ComponentFactory4((byte) 21);
        case 25:
            // Types 25 to 28 each use a different factory class.
            return new SessionFactory4((byte) 3);
        case 26:
            return new KindedFactoryB((byte) 1);
        case 27:
            return new SessionFactory7((byte) 5);
        case 28:
            return new ComponentFactory8((byte) 1);
        case 30:
            // Type 29 has no case, so it falls to the default; type 30 gives byte 29.
            return new ComponentFactory4((byte) 29);
        default:
            // Byte 22 comes only from this default and no listed type produces it, so a provider
            // with byte 22 means the type was unmatched.
            return new ComponentFactory4((byte) 22);
        }
    }
}
