package unnamed;

/**
 * Text whose characters each carry an optional item (an icon, link or style node): the item of a
 * character is read with getTag, which answers charAt2 unless a class gives its own.
 */
public interface LinkSource extends TextBuffer2 {

	default IconTextItem getTag(int index) {
		return charAt2(index);
	}

	/** The characters from start to end, each with its item. */
	default TextBuffer2 linkedSubSequence(int start, int end) {
		return subSequence(start, end);
	}
}
