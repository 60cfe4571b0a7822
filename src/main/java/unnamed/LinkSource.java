package unnamed;

/**
 * Text whose characters each carry an optional item (an icon, link or style node): the item of a
 * character is read with getTag, which answers charAt2 unless a class gives its own. It is also the
 * item-carrying sequence that a text view reads through (Charsequence3), so a text made for the
 * editors (CallbackAdapter.wrapText) can stand behind the safe view (TaggedHolder.adapt).
 */
public interface LinkSource extends TextBuffer2, Charsequence3 {

	/** The item of the character at index, as charAt2 gives it. */
	@Override
	default IconTextItem itemAt(int index) {
		return charAt2(index);
	}

	default IconTextItem getTag(int index) {
		return charAt2(index);
	}

	/** The characters from start to end, each with its item. */
	default TextBuffer2 linkedSubSequence(int start, int end) {
		return subSequence(start, end);
	}
}
