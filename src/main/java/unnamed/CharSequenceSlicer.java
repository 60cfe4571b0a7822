package unnamed;

/**
 * Base of the texts that store their own characters and items (a single character, a growing
 * builder). Appending text of another kind joins it through AnnotatedTextBuilder.of, which
 * copies known texts and wraps the rest.
 */
public abstract class CharSequenceSlicer implements LinkSource {

	@Override
	public IconTextItem charAt2(int index) {
		return getTag(index);
	}

	@Override
	public TextBuffer2 append(CharSequence other) {
		return AnnotatedTextBuilder.of(this, other);
	}

	public LinkSource appendSequence(CharSequence other) {
		return AnnotatedTextBuilder.of(this, other);
	}

	/** The characters from start to end, each with its item. */
	@Override
	public LinkSource subSequence(int start, int end) {
		AnnotatedTextBuilder copy = new AnnotatedTextBuilder(end - start);
		for (int i = start; i < end; i++) {
			copy.append(charAt(i), getTag(i));
		}
		return copy;
	}
}
