package unnamed;

/**
 * One edit of a text diff (ClientSession.diff): its kind, 1 DELETE, 2 INSERT or 3 EQUAL
 * (Formatter.nameOf), and the text it deletes, inserts or keeps. The same record as Diff, whose
 * line holds the kind, under the names the submission screen reads.
 */
public final class DiffEntry {
	public final int kind;
	public final String text;

	public DiffEntry(int kind, String text) {
		this.kind = kind;
		this.text = text;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || other.getClass() != DiffEntry.class) {
			return false;
		}
		DiffEntry that = (DiffEntry) other;
		return this.kind == that.kind && (this.text == null ? that.text == null : this.text.equals(that.text));
	}

	@Override
	public final int hashCode() {
		int kindHash = this.kind == 0 ? 0 : Formatter.hashCodeOf(this.kind);
		return this.text != null ? this.text.hashCode() * 31 + kindHash : kindHash;
	}

	@Override
	public final String toString() {
		// Newlines show as the pilcrow (U+00B6), so an entry prints on one line, as Diff does.
		String shown = StringUtils.replaceChar(this.text, '\n', '\u00b6');
		return "DiffEntry(" + Formatter.nameOf(this.kind) + ",\"" + shown + "\")";
	}
}
