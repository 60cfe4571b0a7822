/*
 * Type provider whose create builds a ContentHostView for the given context, passing null as its
 * second argument.
 */
package unnamed;

public final class BindingFactory extends TypeProvider {
    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new ContentHostView(context, null);
    }

    public BindingFactory(byte typeId) {
        super(typeId);
    }
}
