package unnamed;

/**
 * The view of an amount cell in a table page of the battle results (BattleResultsScreen): one
 * label that the results screen fills with the signed amount ('±' for zero, "+" for a gain,
 * a loss coloured -40960). The screen shows it in a page (ViewPanel) 75 wide, like the other value
 * columns of the row.
 */
public class AmountView extends CoinsScreenBase {
	/** The key that builds an amount view in a context (Context4.getCachedFont). */
	public static final GameUtil KEY = new Factory();

	/** The amount's label, in the plain text style of the table's other cells. */
	public final Label label;

	public AmountView(Context4 context, byte kind) {
		super(context, kind);
		this.label = new Label(ActionHandler.theme.createContext());
	}

	@Override
	public final Content getContent() {
		return this.label;
	}

	/** The key of the amount view, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			// 21, as the screen factories: a key equals only itself.
			super((byte) 21);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return AmountView.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new AmountView(context, (byte) 9);
		}
	}
}
