/*
 * A factory keyed by a byte kind; create ignores the kind and always returns a new
 * ResourceLegendPanel for the given context.
 */
package unnamed;

public final class ProviderFactory2 extends ByteCodedType {
    public final byte kind;

    public ProviderFactory2(byte kind) {
        super((byte) 10);
        this.kind = kind;
    }

    @Override
    public final DelegatingWrapper create(Context4 context4) {
        switch (this.kind) {
            default:
                return new ResourceLegendPanel(context4);
        }
    }
}
