package unnamed;

/**
 * The view of one row of a news feed (ViewBinder.bindMatchRows): the item's title, its date (with
 * a NEW mark for items newer than the last one reported as seen) and its text. The binder wraps
 * each row in a ClickableRow and fills the parts the first time the row gets its item.
 */
public final class NewsRow extends CoinsScreenBase {
	/** The key that builds a news row in a context (Context4.getCachedFont). */
	public static final GameUtil META = new Factory();

	public final BoxLayoutPanel rootView;

	public final Label titleLabel;

	public final Label dateLabel;

	public final ChatRowViewImpl.BodyText bodyText;

	/** The link to the clickable row that holds this view; the binder sets it when it builds the row. */
	public RowClickListener listener;

	/** The item the row shows. */
	public NewsItem item;

	public NewsRow(Context4 context, byte kind) {
		super(context, kind);
		titleLabel = new Label((CharSequence) null);
		dateLabel = new Label((CharSequence) null);
		bodyText = new ChatRowViewImpl.BodyText();

		// Header order: title, flexible spacer, then the date on the right.
		final Content[] header = new Content[3];
		header[0] = AppHelpers.createLeftMiddleBox(titleLabel);
		header[1] = AppHelpers.createEmptySpacer();
		header[2] = AppHelpers.createRightMiddleBox(dateLabel);

		rootView = AppHelpers.createVerticalBoxSpaced(2);
		rootView.addChild(new GameDisplayOptionsPanel(".-.", header, (byte) 1), false);
		rootView.addChild(bodyText, false);
	}

	@Override
	public final Content getContent() {
		return rootView;
	}

	/** The key of the news row, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 24);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return NewsRow.META;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new NewsRow(context, (byte) 9);
		}
	}
}
