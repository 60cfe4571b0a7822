package unnamed;

/**
 * The controller type that the coins screen is registered under (CoinsScreen.controllerType): the
 * key that a context's getCachedFont takes, and the provider that builds the screen for it.
 */
public final class ControllerType extends GameUtil implements ScreenProvider {

    public ControllerType(byte code) {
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

    /** The coins screen is built in the shared dictionary, whatever context asks for it. */
    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new CoinsScreen();
    }
}
