package unnamed;

/**
 * The body of the donate dialog (DonateDialogScreen): the question how many coins to give to a
 * ledger entry (the monthly server fees) and, below it, a status that reads "loading" until the
 * entry's funding arrives from the server (Host kind 7). The funding and the coins pledged so far
 * stay here for the labels that show what is funded and for which period.
 */
public final class DonationPanel extends CoinsScreenBase {
	/** The key that builds the donation panel in a context (Context4.getCachedFont). */
	public static final GameUtil KEY = new Factory();

	/** The ledger entry the donation goes to; set before its funding is requested. */
	public LedgerEntryType entry;

	/** The question to the user, set by the dialog for the entry. */
	public final TextWidget2 messageLabel = new TextWidget2();

	/** The loading status while the funding is requested; hidden once it has arrived. */
	public final AlignedLayout statusView = new AlignedLayout();

	/** Runs when the dialog is closed (ChatActionHandler kind 26 on the dialog's page). */
	public ChatActionHandler closeAction;

	/** The entry's funding as the server last reported it; null until it has arrived. */
	public TimeSpan funding;

	/** The same span, as the period label reads the month that the funding covers. */
	public TimeSpan period;

	/** The coins the user has chosen to give, counted in with the funds shown. */
	public long pledged;

	public final BoxLayoutPanel root = AppHelpers.createVerticalBoxSpaced(8);

	public DonationPanel(Context4 context) {
		super(context, (byte) 9);
		root.addChild(messageLabel, false);
		root.addChild(statusView, false);
	}

	@Override
	public final Content getContent() {
		return root;
	}

	/**
	 * The funding request has answered: the span is kept for the funding and period labels, and
	 * the loading status goes.
	 */
	public final void showFunding(TimeSpan span) {
		this.funding = span;
		this.period = span;
		statusView.setVisibility(Visibility.INVISIBLE_GONE);
	}

	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 0);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return DonationPanel.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new DonationPanel(context);
		}
	}
}
