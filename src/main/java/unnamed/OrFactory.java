package unnamed;

/** Presenter factory; all variants create the same panel. */
public final class OrFactory extends TypeProvider {

    /** Variant selector; every value creates a {@link OverlayPanel}. */
    public final byte variant;

    public OrFactory(byte variant) {
        // Type code 27 is passed to the base factory.
        super((byte) 27);
        this.variant = variant;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        // The variant has no effect on what is created.
        return switch (variant) {
            case 0 -> new OverlayPanel(context);
            default -> new OverlayPanel(context);
        };
    }
}
