package unnamed;

/**
 * The holder that a sent gift's confirmation reaches its list screen through (TaggedTask tag 10
 * sets the "Gift Sent" header on that screen). Nothing builds one yet.
 */
public final class ListCallbackHolder {
	/** The screen whose header shows the sent gift. */
	public Object screen;
}
