/*
 * TypeSelector of type 14 whose create builds a new BundleActionPanel for the given source; the
 * kind byte does not change the result.
 */
package unnamed;

public final class SwitchableSourceFactory
        extends TypeSelector {

    public final byte kind;

    public SwitchableSourceFactory(byte type) {
        super((byte) 14);
        this.kind = type;
    }

    @Override
    public final DelegatingWrapper create(Context4 source) {
        switch (kind) {
            case 0: return new BundleActionPanel(source);
            default: return new BundleActionPanel(source);
        }
    }
}
