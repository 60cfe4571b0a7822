package unnamed;

/**
 * Character sequence whose toString copies the text through a CsvWriter sized to its length. Both
 * sub-sequence methods build a new CharSequenceSlice over this text, passing end before start.
 */
public abstract class TextBase extends TextSequence {

	@Override
	public final String toString() {
		CsvWriter buf = new CsvWriter(this.length());
		buf.append(this);
		return buf.toString();
	}

	@Override
	public final TextBuffer2 subSequence(int start, int end) {
		TextBuffer2 seq = new CharSequenceSlice(this, end, start);
		return seq;
	}

	@Override
	public final TextBuffer2 subSequenceCopy(int start, int end) {
		TextBuffer2 seq = new CharSequenceSlice(this, end, start);
		return seq;
	}

}
