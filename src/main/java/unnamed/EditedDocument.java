package unnamed;

/** The document of the edited game: its format, the turn span that ShortEnum.of classifies. */
public final class EditedDocument {

	public final long format;

	public EditedDocument(long format) {
		this.format = format;
	}
}
