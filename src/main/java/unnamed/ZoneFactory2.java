package unnamed;

/**
 * Builds a ToolbarNode under type code 13 (ToolbarNode.DEFAULT_STYLE). Kind 0 is the instance
 * that GameScene registers; ServiceFactory2 key 6 hands out kind 1. Every kind builds the same
 * screen.
 */
public final class ZoneFactory2 extends TypedRecord2 {
    public final byte variant;

    public ZoneFactory2(byte variant) {
        super((byte) 13);
        this.variant = variant;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        switch (this.variant) {
            case 0:
                return new ToolbarNode(context);
            default:
                return new ToolbarNode(context);
        }
    }
}
