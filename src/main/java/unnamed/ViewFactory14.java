/*
 * A factory that creates a WidgetPresenter for a context, passing null as the second argument.
 */
package unnamed;

public final class ViewFactory14 extends TypeProvider2 {

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new WidgetPresenter(context, null);
    }

    public ViewFactory14(byte tag) {
        super(tag);
    }
}
