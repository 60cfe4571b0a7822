package unnamed;

/**
 * The chat message row that ChatRowView.META builds: a bubble whose margins the binder sets by
 * the message's direction (70 from the left for outgoing messages, 70 from the right for incoming
 * ones), holding the author's name (hidden for the sender's own messages), the message text, the
 * time, the attachment button and a delete button offered for the user's own outgoing messages.
 */
public final class ChatRowViewImpl extends ChatRowView {
	/** The bubble that holds the message; the binder sets its margins. */
	public final ComponentHandle bubble;

	/** The author's name, shown for messages that the topic's sender did not write. */
	public final Label authorLabel;

	public final PanelAdapter authorView;

	public final BodyText bodyText;

	public final Label timeLabel;

	public final ClickableRow attachmentButton;

	public final ConfigPanel2 deleteButton;

	/** The link to the row that hears this view's actions; the binder sets it when it builds the row. */
	public Listener5 listener;

	/** The message the row shows; the binder fills the parts again when another message is bound. */
	public Channel2 message;

	/** Whether the message was sent from the topic's own side (the bubble sits on the right). */
	public boolean outgoing;

	public ChatRowViewImpl(Context4 context, byte kind) {
		super(context, kind);
		authorLabel = new Label((CharSequence) null);
		final PanelSlot authorSlot = (PanelSlot) context.getCachedFont(PanelSlot.KEY);
		authorSlot.content.setContent(authorLabel);
		authorView = new PanelAdapter(authorSlot);
		authorView.setVisibility(Visibility.INVISIBLE_GONE);

		bodyText = new BodyText();
		timeLabel = new Label((CharSequence) null);
		attachmentButton = new ClickableRow((Content) null, (byte) 0);
		attachmentButton.setVisibility(Visibility.INVISIBLE_GONE);
		deleteButton = new ConfigPanel2((RotatingButtonScreen) context.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.KILL);
		deleteButton.setVisibility(Visibility.INVISIBLE_GONE);

		// Footer order: time, flexible spacer, then the attachment and delete buttons on the right.
		final Content[] footer = new Content[4];
		footer[0] = AppHelpers.createLeftMiddleBox(timeLabel);
		footer[1] = AppHelpers.createEmptySpacer();
		footer[2] = AppHelpers.createRightMiddleBox(attachmentButton);
		footer[3] = AppHelpers.createRightMiddleBox(deleteButton);

		final BoxLayoutPanel column = AppHelpers.createVerticalBoxSpaced(2);
		column.addChild(authorView, false);
		column.addChild(bodyText, false);
		column.addChild(new GameDisplayOptionsPanel(".-..", footer, (byte) 1), false);
		bubble = new ComponentHandle(EmptyLayout.INSTANCE, column);
	}

	@Override
	public final Content getContent() {
		return bubble;
	}

	/** The message text: a link-aware text view whose document the binder replaces per message. */
	public static final class BodyText extends LinkBox {
		public BodyText() {
			super((Document) null);
		}

		/** Shows the document in place of the one shown before. */
		public final void setContent(final Document document) {
			setModel(document);
		}
	}
}
