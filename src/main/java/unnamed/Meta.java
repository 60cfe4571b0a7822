package unnamed;

/**
 * The key of a pooled row view: a view key (a GameUtil, for Context4.getCachedFont) that is also
 * the provider that builds a fresh view of its row for a context each time it is asked, as the
 * friend list's binder builds its rows from FriendRowBase.META.
 */
public abstract class Meta extends GameUtil implements ScreenProvider {
	public Meta() {
		super((byte) 24);
	}

	@Override
	public final ScreenProvider getSettings() {
		return this;
	}

	@Override
	public final GameUtil getType() {
		return this;
	}
}
