/*
 * Creates a ScrollableHeaderScreen for a context, passing null as its second argument.
 */
package unnamed;

public final class PanelFactory3 extends TypeProvider {
    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new ScrollableHeaderScreen(context, null);
    }

    public PanelFactory3(byte b) {
        super(b);
    }
}
