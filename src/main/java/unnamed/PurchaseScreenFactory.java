/*
 * Creates a PurchaseScreen with code 9 over the given context; variant 0 and every other variant
 * give the same screen, and 19 goes to ByteCodedType.
 */
package unnamed;

public final class PurchaseScreenFactory extends ByteCodedType {
    public final byte variant;

    public PurchaseScreenFactory(byte variant) {
        super((byte) 19);
        this.variant = variant;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        switch (variant) {
            case 0:
                return new PurchaseScreen(context, (byte) 9);
        }
        return new PurchaseScreen(context, (byte) 9);
    }

}
