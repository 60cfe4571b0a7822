/*
 * Creates a ChartPanel2 for each context, handing every panel the same GridLayoutBuilder given at
 * construction.
 */
package unnamed;

public final class PageFactory extends ByteCodedType {
    public final GridLayoutBuilder provider;

    public PageFactory(GridLayoutBuilder provider) {
        super((byte) 29);
        this.provider = provider;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new ChartPanel2(context, this.provider);
    }
}
