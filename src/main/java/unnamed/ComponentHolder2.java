/*
 * Holds one ChildLayoutPanel and returns it as the screen content; FACTORY is a shared
 * ComponentFactory2 built with kind 2.
 */
package unnamed;

public final class ComponentHolder2 extends CoinsScreenBase {

	public static final ComponentFactory2 FACTORY = new ComponentFactory2((byte) 2);

	public ChildLayoutPanel component;

	public ComponentHolder2(final Object object, final byte mode) {
		super(object, mode);
	}

	@Override
	public final Content getContent() {
		// Stays null until a caller assigns the component field.
		return component;
	}
}
