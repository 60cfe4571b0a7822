/*
 * Type selector whose create always builds a SliderLayout for the given context, with a null
 * second argument.
 */
package unnamed;

public final class ComponentFactory10 extends TypeSelector {

	@Override
	public final DelegatingWrapper create(Context4 z) {
		return new SliderLayout(z, null);
	}

	public ComponentFactory10(byte state) {
		super(state);
	}
}
