package unnamed;

/**
 * Base of the item-carrying texts that read their items through itemAt.
 */
public abstract class AbstractText implements LinkSource {

	@Override
	public abstract IconTextItem itemAt(int index);

	@Override
	public IconTextItem charAt2(int index) {
		return itemAt(index);
	}

	/** Joins this text and the other one, keeping the items of both. */
	@Override
	public TextBuffer2 append(CharSequence other) {
		return AnnotatedTextBuilder.of(this, other);
	}

	@Override
	public String toString() {
		CsvWriter buf = new CsvWriter(this.length());
		buf.append(this);
		return buf.toString();
	}
}
