/*
 * Type selector whose create builds a MatchOptionsPanel from the resolver, passing null.
 */
package unnamed;

public final class HandlerFactory3 extends TypeSelector {
	public HandlerFactory3(byte type) {
		super(type);
	}

	@Override
	public final DelegatingWrapper create(Context4 resolver) {
		return new MatchOptionsPanel(resolver, null);
	}//end mtd
}//end class
