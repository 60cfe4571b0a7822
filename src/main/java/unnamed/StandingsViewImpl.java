package unnamed;

/**
 * The standings view that StandingsView.META builds: the list of standing rows. The binder puts a
 * placeholder row in it; the rows come with the tournament scheduler's updates.
 */
public final class StandingsViewImpl extends StandingsView {
	/** The standing rows. */
	public final ListContainer list = new ListContainer();

	public StandingsViewImpl(Context4 context, byte kind) {
		super(context, kind);
	}

	@Override
	public final Content getContent() {
		return this.list;
	}
}
