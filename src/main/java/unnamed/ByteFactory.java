/*
 * A factory tagged with type byte 18 that builds a CampaignSetupScreen for a context; every kind
 * value, 0 or any other, yields that same screen.
 */
package unnamed;

public final class ByteFactory extends TypeSelector {
    public final byte kind;

    public ByteFactory(byte kind) {
        super((byte) 18);
        this.kind = kind;
    }

    public DelegatingWrapper create(Context4 context) {
        switch (this.kind) {
            case 0:
            default:
                return new CampaignSetupScreen(context);
        }
    }
}
