/*
 * Factory for its kind code that creates a SetupScreen on the given context, with null as the
 * second argument.
 */
package unnamed;

public final class ElementFactory2 extends TypeSelector {

    @Override
    public DelegatingWrapper create(Context4 context) {
        return new SetupScreen(context, null);
    }

    public ElementFactory2(byte kind) {
        super(kind);
    }
}
