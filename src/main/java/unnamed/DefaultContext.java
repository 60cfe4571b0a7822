package unnamed;

/**
 * The shared context that views and texts are built on when no other is given: the markup
 * dictionary (MarkupText.dictionary), under the name the editor manual reads it by.
 */
public final class DefaultContext {
    public static final Context4 instance = MarkupText.dictionary;

    private DefaultContext() {
    }
}
