/*
 * Creates a GameListScreen for the given context. Both switch branches build the same screen, so
 * kind13 does not change the result. The constructor passes 7 to the superclass.
 */
package unnamed;

public final class ScreenFactory4 extends TypedRecord2 {
	public final byte kind13;
	
	@Override
	public final DelegatingWrapper create(Context4 owner) {
		DelegatingWrapper result;
		switch (kind13) {
		case 0:
			result = new GameListScreen(owner);
			break;
		default:
			result = new GameListScreen(owner);
			break;
		}
		return result;
	}
	
	public ScreenFactory4(byte kind) {
		super((byte) 7);
		this.kind13 = kind;
	}
}
