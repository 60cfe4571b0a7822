package unnamed;

/**
 * The widget of TypeSelector kind 15, which SpriteFactory builds anew on each call from the action
 * handler that GameScene gives it.
 */
public final class ActionWidget extends CoinsScreenBase {
	/** The handler the widget was built from (SpriteFactory's source). */
	public final ActionHandler source;

	public ActionWidget(Context4 context, ActionHandler source) {
		super(context, (byte) 9);
		this.source = source;
	}
}
