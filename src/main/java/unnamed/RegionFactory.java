package unnamed;

/**
 * Builds a GameInfoScreen2 under type code 8 (GameInfoScreen2.KIND). Kind 0 is the instance that
 * GameScene registers; ComponentFactory2's key 23 hands out kind 1. Every kind builds the same
 * screen.
 */
public final class RegionFactory extends TypedRecord2 {
    public final byte variant;

    public RegionFactory(byte variant) {
        super((byte) 8);
        this.variant = variant;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        switch (this.variant) {
            case 0:
                return new GameInfoScreen2(context);
            default:
                return new GameInfoScreen2(context);
        }
    }
}
