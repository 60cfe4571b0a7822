package unnamed;

/**
 * Builds a SelectionScreen under type code 3 (SelectionScreen.DEFAULT_ITEM_STYLE). Kind 0 is the
 * instance that GameScene registers; ByteEnumType key 4 hands out kind 1. Every kind builds the
 * same screen.
 */
public final class HintFactory extends TypeProvider2 {
    public final byte variant;

    public HintFactory(byte variant) {
        super((byte) 3);
        this.variant = variant;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        switch (this.variant) {
            case 0:
                return new SelectionScreen(context);
            default:
                return new SelectionScreen(context);
        }
    }
}
