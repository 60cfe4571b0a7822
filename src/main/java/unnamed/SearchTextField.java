package unnamed;

/**
 * The one-line search field of the find-player screen: the text searched for (an empty field
 * searches for "*"). Its listener hears its key events, so Enter can start the search.
 */
public final class SearchTextField extends TextBuffer {
	/** The screen whose search the field feeds. */
	public final FindPlayerScreen screen;

	public SearchTextField(FindPlayerScreen screen, LabelPanel style) {
		super(style);
		this.screen = screen;
	}
}
