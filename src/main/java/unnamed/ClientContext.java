package unnamed;

/**
 * The markup text helpers under the name that the screens call them by: text with markup tags
 * turned into styled text through the shared icon dictionary (MarkupText). The callers that hold a
 * ClientContext as a client (panel.client, App.context) mean another class.
 */
public abstract class ClientContext extends MarkupText {
    /** The shared icon dictionary, under the names that callers read it by. */
    public static final Context4 instance = dictionary, current = dictionary;

    public static CharSequence markup(String s) {
        return toCharSequence(s);
    }

    public static CharSequence wrap(String s) {
        return toCharSequence(s);
    }

    public static CharSequence of(String s) {
        return toCharSequence(s);
    }

    /** The animated dots that follow a "Loading" text. */
    public static String suffix() {
        return defaultText();
    }
}
