package unnamed;

/** A row that holds a text input; the pieces tab writes its default filter into the field. */
public class InputRow {
	public AbstractTextEditor field;
}
