package unnamed;

/**
 * The holder that a sent gift's confirmation reaches its list screen through (TaggedTask tag 10
 * shows "Gift Sent" in the status bar of that screen's session). Nothing builds one yet.
 */
public final class ListCallbackHolder {
	/** The friend list screen (a GameScreen2) whose session shows the sent gift. */
	public Object screen;
}
