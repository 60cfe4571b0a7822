package unnamed;

/**
 * Presenter factory with two variants.
 */
public final class TranslatorFactory extends TypeSelector {

    /** Variant: 0 = {@link BasePanel} over the given context, anything else = a panel over the global context. */
    public final byte variant;

    public TranslatorFactory(byte variant) {
        // Type code 3 is passed to the base factory.
        super((byte) 3);
        this.variant = variant;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        // Variant 0 uses the context it is given. Any other variant ignores that context and uses
        // the global one.
        return switch (variant) {
            case 0 -> new BasePanel(context);
            default -> new BasePanel(MarkupText.dictionary);
        };
    }
}
