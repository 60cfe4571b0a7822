/*
 * Builds a CampaignHost for the given context whatever the kind holds, since both switch branches
 * match. The TileLayout constructor sets kind 0, the no-argument one sets 1, and the third stores
 * the given byte; all three pass 17 to the superclass.
 */
package unnamed;

public final class DefaultFactory2 extends TypeSelector {
    public final byte kind;

    public DefaultFactory2(TileLayout layout) {
        super((byte) 17);
        this.kind = 0;
    }

    public DefaultFactory2() {
        super((byte) 17);
        this.kind = 1;
    }

    /** The kind that ServiceFactory2 key 25 asks for. */
    public DefaultFactory2(byte kind) {
        super((byte) 17);
        this.kind = kind;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        switch (this.kind) {
            case 0:
                return new CampaignHost(context);
            default:
                return new CampaignHost(context);
        }
    }
}
