package unnamed;

/**
 * Builds the input prompt panel under type code 28 (InputPromptPanel.FACTORY, the prompt that the
 * promo code dialog asks its context for). It is the TypeProvider2 kind that no other factory
 * registers and whose screen nothing else builds; GameScene registers kind 0 among the other
 * TypeProvider2 factories. Every kind builds the same panel.
 */
public final class MarkerFactory extends TypeProvider2 {
    public final byte kind;

    public MarkerFactory(byte kind) {
        super((byte) 28);
        this.kind = kind;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        switch (this.kind) {
            case 0:
                return new InputPromptPanel(context);
            default:
                return new InputPromptPanel(context);
        }
    }
}
