package unnamed;

/**
 * One stored text, such as the text of a transaction e-mail.
 */
public final class TextKey3 {
	public String text;
}
