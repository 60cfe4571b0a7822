/*
 * Builds an ActionWidget from the context and the given action handler.
 */
package unnamed;

public final class SpriteFactory extends TypeSelector {

	@Override
	public final DelegatingWrapper create(Context4 context) {
		return new ActionWidget(context, source);
	}

	public final ActionHandler source;

	public SpriteFactory(ActionHandler source) {
		super((byte) 15);
		this.source = source;
	}
}
