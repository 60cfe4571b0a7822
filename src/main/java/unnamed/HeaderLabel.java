package unnamed;

/**
 * The heading of a section in a menu page, the same one-line title as TitleLabel.
 */
public final class HeaderLabel extends TitleLabel {
	public HeaderLabel(CharSequence title) {
		super(title);
	}
}
