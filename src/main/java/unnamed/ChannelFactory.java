/*
 * Creates a PayWithCoinsDialog for the given context whatever the code holds; the type code passed
 * to the base constructor is always 21.
 */
package unnamed;

/**
 * Factory that creates PayWithCoinsDialog instances.
 */
public final class ChannelFactory extends ByteCodedType {

    public final byte code;

    public ChannelFactory(byte code) {
        super((byte) 21);
        this.code = code;
    }

    @Override
    public final DelegatingWrapper create(Context4 phy) {
        switch (code) {
            case 0:
                return new PayWithCoinsDialog(phy);

            default:
                return new PayWithCoinsDialog(phy);

        }
    }
}
