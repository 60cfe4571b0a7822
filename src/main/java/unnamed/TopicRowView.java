package unnamed;

/**
 * The view of one row of a chat topic list (ViewBinder kind 9): the first participant's profile
 * and an open button. The view that the key builds is a TopicRowViewImpl; the binder shows a
 * profile through bind once it has arrived and goes back to the loading state through reset.
 * It is the mailbox list's entry view (MailboxItemBase): the profile panel controller drains that
 * list by clearing data and calling refresh, as the binder trims rows by clearing the topic and
 * calling reset.
 */
public abstract class TopicRowView extends MailboxItemBase {
	/** The key that builds a topic row view in a context (Context4.getCachedFont). */
	public static final GameUtil META = new Factory();

	public TopicRowView(Context4 context, byte kind) {
		super(context, kind);
	}

	/** Shows the participant's profile, norm and avatar key. */
	public abstract void bind(SessionState2 profile, Norm norm, MapTexture key);

	/** Forgets the bound profile and shows the loading state again. */
	public abstract void reset();

	/** The key of the topic row view, and the provider that builds it for a context. */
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
			return TopicRowView.META;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new TopicRowViewImpl(context, (byte) 9);
		}
	}
}
