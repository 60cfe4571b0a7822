package unnamed;

/**
 * Builds a ClientHolder for the ElementFactory5 key ClientHolder.layoutKind; every kind builds the same screen.
 */
public final class KindedHandlerFactory implements ScreenProvider {
    public final byte kind;

    public KindedHandlerFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final GameUtil getType() {
        return ClientHolder.layoutKind;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new ClientHolder(context);
    }
}
