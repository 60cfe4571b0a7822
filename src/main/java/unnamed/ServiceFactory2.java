/*
 * Maps a variant byte to a new ScreenProvider, built fresh on each getSettings call with nothing
 * cached. The base class always receives 21, whatever the variant.
 */
package unnamed;

public final class ServiceFactory2 extends GameUtil {

    public final byte variant;

    @Override
    public final ScreenProvider getSettings() {
        // TypeFactory2 codes rise by one from 3 to 19 in variant order and skip the variants
        // served by other factories, so variant 0 gives 3, variant 4 gives 6 (variant 3 uses
        // FlagFactory2) and variant 28 gives 19. Variants 3, 6, 12, 14, 15, 16, 18, 21, 22, 24, 25
        // and 26 use other factory types. Any value outside 0 to 28, including negative bytes,
        // yields PanelFactory3 with 9.
        switch (this.variant) {
            case 1:
                return new TypeFactory2((byte) 4);
            case 0:
                return new TypeFactory2((byte) 3);
            case 2:
                return new TypeFactory2((byte) 5);
            case 3:
                return new FlagFactory2((byte) 27);
            case 4:
                return new TypeFactory2((byte) 6);
            case 5:
                return new TypeFactory2((byte) 7);
            case 6:
                return new ZoneFactory2((byte) 1);
            case 7:
                return new TypeFactory2((byte) 8);
            case 8:
                return new TypeFactory2((byte) 9);
            case 9:
                return new TypeFactory2((byte) 10);
            case 10:
                return new TypeFactory2((byte) 11);
            case 11:
                return new TypeFactory2((byte) 12);
            case 12:
                return new SimpleFactory2((byte) 1);
            case 13:
                return new TypeFactory2((byte) 13);
            case 14:
                return new ScreenFactory6((byte) 1);
            case 15:
                return new HandlerFactory2((byte) 1);
            case 16:
                return new KindFactory((byte) 1);
            case 17:
                return new TypeFactory2((byte) 14);
            case 18:
                return new ConvertingFactory((byte) 1);
            case 19:
                return new TypeFactory2((byte) 15);
            case 20:
                return new TypeFactory2((byte) 16);
            case 21:
                return new ComponentFactory11((byte) 4);
            case 22:
                return new SelectorFactory((byte) 1);
            case 23:
                return new TypeFactory2((byte) 17);
            case 24:
                return new SessionFactory2((byte) 6);
            case 25:
                return new DefaultFactory2((byte) 1);
            case 26:
                return new CodecFactory2((byte) 1);
            case 27:
                return new TypeFactory2((byte) 18);
            case 28:
                return new TypeFactory2((byte) 19);
            default:
                return new PanelFactory3((byte) 9);
        }
    }

    public ServiceFactory2(byte variant) {
        super((byte) 21);
        this.variant = variant;
    }
}
