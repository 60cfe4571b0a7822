package unnamed;

/**
 * The form of the named entity editor (NamedEntityScreen.editor, CommandHandler kind 6): it gives
 * the entry as edited, which Apply saves under its key (ResultDispatcher kind 11 then creates or
 * updates it) and the second button loads data for (kind 25 of LoadCallback). Like the other
 * editors' forms, it refuses input that does not make a valid entry.
 */
public interface EntryEditor {
	/** The edited entry; throws when the form's input does not make a valid entry. */
	SkuItem getEntry() throws ValidationException;
}
