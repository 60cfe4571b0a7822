/*
 * Provider whose create ignores the parent and returns a fresh BoardView built with null.
 */
package unnamed;

final public class HandlerFactory2 extends TypeProvider {

	public HandlerFactory2 (byte value) {
		super(value);
	}

	@Override
	public DelegatingWrapper create (Context4 parent) {
		return new BoardView(null);
	}

}
