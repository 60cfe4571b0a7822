/*
 * A character sequence whose positions also carry icon items, and whose slices and appends stay in
 * its own type. The default methods are alternate names that forward to subSequence, charAt2 or
 * append.
 */
package unnamed;

public interface TextBuffer2 extends CharSequence {

	TextBuffer2 subSequence(final int start, final int end);

	IconTextItem charAt2(final int index);

	TextBuffer2 append(CharSequence buffer);

	default IconTextItem itemAt(int index) {
		return charAt2(index);
	}

	default TextBuffer2 concat(CharSequence buffer) {
		return append(buffer);
	}

	default TextBuffer2 plus(CharSequence buffer) {
		return append(buffer);
	}

	/** The characters from start to end, with their items; texts may give their own. */
	default TextBuffer2 subText(int start, int end) {
		return subSequence(start, end);
	}

	default TextBuffer2 subSequence_2(int start, int end) {
		return subSequence(start, end);
	}

	default TextBuffer2 headSequence(int start, int end) {
		return subSequence(start, end);
	}

}
