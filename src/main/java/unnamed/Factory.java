/*
 * Creates a WidgetPresenter for the given context with a null second argument, passing the byte
 * kind to the superclass.
 */
package unnamed;

public final class Factory extends TypeProvider2
{
	@Override
	public final DelegatingWrapper create(Context4 context) { return new WidgetPresenter(context, null); }

	public Factory(byte b) { super(b); }
}
