package unnamed;

/**
 * The key of the promo generator window (PromoGeneratorPanel.DEFAULTS): the provider that builds
 * the window in the context that asks for it.
 */
public final class PromoDefaults extends GameUtil implements ScreenProvider {

    public PromoDefaults(byte code) {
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
        return new PromoGeneratorPanel(context);
    }
}
