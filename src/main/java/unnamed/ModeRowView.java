package unnamed;

/**
 * A toolbar row of a chat widget whose content shows only while the widget is in the mode the kind
 * names. Kind 0 is the "Posting a Link" row: it shows while the widget is connected and the text
 * being typed is a link that costs coins to post (the amount its balance binding shows), and a gone
 * row takes no space in the toolbar.
 */
public final class ModeRowView extends ComponentHandle {
	public final ChatWidget widget;
	public final byte kind;

	public ModeRowView(ChatWidget widget, Content content, byte kind) {
		super(EmptyLayout.INSTANCE, content);
		this.widget = widget;
		this.kind = kind;
		followMode();
	}

	@Override
	public void onUpdate(Canvas event) {
		followMode();
		super.onUpdate(event);
	}

	/** Matches the content's visibility to the widget's mode; the layout is redone only on a change. */
	private void followMode() {
		Content content = this.child;
		if (content == null || kind != 0) {
			return;
		}
		boolean posting = false;
		NetworkComponentsProvider session = ClientState.session;
		// The input field is built after the toolbar, so the first check runs without it.
		if (session != null && widget.busy && widget.inputField != null) {
			EarningsSummary purchase = ((ServiceRegistry) session.iconProvider).getPendingPurchase();
			posting = AppHelpers.getUrlDelay(widget.localId, widget.inputField.getText(), purchase) > 0L;
		}
		Visibility wanted = posting ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE;
		if (content.getVisibility() != wanted) {
			content.setVisibility(wanted);
			requestLayout();
		}
	}
}
