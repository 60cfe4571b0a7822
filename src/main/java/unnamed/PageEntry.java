package unnamed;

/**
 * A page of a view's PageStack: the context it is opened in (ActionHandler11.onComplete hands on
 * the current page's), the channel it shows and the member it is for.
 */
public final class PageEntry {
	public final Object context;
	public final Channel channel;
	public final Member member;

	public PageEntry(Object context, Channel channel, Member member) {
		this.context = context;
		this.channel = channel;
		this.member = member;
	}
}
