/*
 * TypeProvider whose create builds a MenuScreen2 for the given context, with a null second
 * argument.
 */
package unnamed;

public final class ComponentFactory13 extends TypeProvider {
	public ComponentFactory13(byte type) {
		super(type);
	}

	@Override
	public final DelegatingWrapper create(Context4 context) {
		return new MenuScreen2(context, null);
	}
}
