package unnamed;

/**
 * The app's view context, the dictionary that MarkupText keeps, under the names that screens read
 * it by.
 */
public final class Contexts {
	public static final Context4 main = MarkupText.dictionary;
	public static final Context4 root = MarkupText.dictionary;

	private Contexts() {
	}
}
