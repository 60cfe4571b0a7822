/*
 * A factory of kind 28 whose create method builds AudioDataOptions over the stored layout for the
 * given context.
 */
package unnamed;

public final class ViewFactory8 extends ViewFactoryBase {
    public final TileLayout layout;

    public ViewFactory8(TileLayout layout) {
        super((byte) 28);
        this.layout = layout;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new AudioDataOptions(context, layout);
    }
}
