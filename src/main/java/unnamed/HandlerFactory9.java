/*
 * Selector whose create builds a MatchInfoPanel for the context, passing null.
 */
package unnamed;

public final class HandlerFactory9 extends TypeSelector {

	@Override
	public final DelegatingWrapper create(Context4 appContext) {
		return new MatchInfoPanel(appContext, null);
	}

	public HandlerFactory9(byte size) {
		super(size);
	}

}
