/*
 * Builds a RootScene for the given context; both switch branches do the same, so the stored kind
 * doesn't change the result.
 */
package unnamed;

public final class ByteTypedFactory extends TypeProvider {
    public final byte kind;

    public ByteTypedFactory(byte kind) {
        super((byte) 15);
        this.kind = kind;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        switch (this.kind) {
            case 0:
                return new RootScene(context);
            default:
                return new RootScene(context);
        }
    }
}
