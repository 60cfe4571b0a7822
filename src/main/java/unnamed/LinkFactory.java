/*
 * Factory whose create wraps the given context in a RemoveContentScreen.
 */
package unnamed;

public final class LinkFactory extends TypeSelector {

	@Override
	public final DelegatingWrapper create(final Context4 context) {
		// The second argument is always null here.
		return new RemoveContentScreen(context, null);
	}

	public LinkFactory(final byte mode) {
		super(mode);
	}
}
