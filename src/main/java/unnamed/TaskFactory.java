/*
 * Maps a variant number to a new screen provider factory on each getSettings call. Variants 0 to
 * 28 each name one factory and code; any other value, including negative bytes, falls to the
 * default ChannelFactory. ComponentFactory4 is used with codes 23 to 29 for variants 0 to 3, 8, 9
 * and 13. ComponentFactory7 is used with codes 0 to 7 for variants 14, 15, 20, 21, 22, 24, 27 and
 * 28.
 */
package unnamed;

public final class TaskFactory extends GameUtil {
    public final byte variant;

    public TaskFactory(byte variant) {
        // Every instance passes kind 21 to GameUtil whatever its variant; only variant picks the
        // factory.
        super((byte) 21);
        this.variant = variant;
    }

    @Override
    public final ScreenProvider getSettings() {
        // A fresh factory is built on each call, so no two calls return the same instance.
        switch (variant) {
            case 0:
                return new ComponentFactory4((byte) 23);
            case 1:
                return new ComponentFactory4((byte) 24);
            case 2:
                return new ComponentFactory4((byte) 25);
            case 3:
                return new ComponentFactory4((byte) 26);
            case 4:
                return new ElementFactory3((byte) 7);
            case 5:
                return new WidgetFactory((byte) 1);
            case 6:
                return new ScreenFactory6((byte) 1);
            case 7:
                return new ProviderFactory2((byte) 1);
            case 8:
                return new ComponentFactory4((byte) 27);
            case 9:
                return new ComponentFactory4((byte) 28);
            case 10:
                return new SessionFactory((byte) 11);
            case 11:
                return new CombatStanceStateFactory((byte) 12);
            case 12:
                return new ViewFactory((byte) 13);
            case 13:
                return new ComponentFactory4((byte) 29);
            case 14:
                return new ComponentFactory7((byte) 0);
            case 15:
                return new ComponentFactory7((byte) 1);
            case 16:
                return new SettingsPanelFactory((byte) 1);
            case 17:
                return new SpecFactory((byte) 1);
            case 18:
                return new ProcessorFactory((byte) 1);
            case 19:
                return new HandlerFactory7((byte) 17);
            case 20:
                return new ComponentFactory7((byte) 2);
            case 21:
                return new ComponentFactory7((byte) 3);
            case 22:
                return new ComponentFactory7((byte) 4);
            case 23:
                return new ServiceFactory((byte) 18);
            case 24:
                return new ComponentFactory7((byte) 5);
            case 25:
                return new PurchaseScreenFactory((byte) 1);
            case 26:
                return new SessionFactory11((byte) 20);
            case 27:
                return new ComponentFactory7((byte) 6);
            case 28:
                return new ComponentFactory7((byte) 7);
            default:
                return new ChannelFactory((byte) 1);
        }
    }
}
