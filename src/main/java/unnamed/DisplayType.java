package unnamed;

/**
 * The key of the display screen (DisplayScreen.TYPE): the provider that builds it in the context
 * that asks for it, as the other screens are made (kind 9); its view is set by its user.
 */
public final class DisplayType extends GameUtil implements ScreenProvider {

    public DisplayType(byte code) {
        super(code);
    }

    @Override
    public final ScreenProvider getSettings() {
        return this;
    }

    @Override
    public final GameUtil getType() {
        return this;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new DisplayScreen(context, (byte) 9);
    }
}
