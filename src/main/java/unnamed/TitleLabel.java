package unnamed;

/**
 * A heading: one line of text over the content that it names.
 */
public class TitleLabel extends TextWidget2 {
	public TitleLabel(CharSequence title) {
		super(title);
	}
}
