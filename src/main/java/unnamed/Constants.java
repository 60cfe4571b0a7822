package unnamed;

public interface Constants {
    /**
     * Two navigators told apart only by their byte codes, 21 and 22.
     */
    DateNavigator FIRST_NAVIGATOR = new DateNavigator((byte) 21);
    DateNavigator SECOND_NAVIGATOR = new DateNavigator((byte) 22);

    /** The key under which a resolver offers text (clipboard text, host names). */
    Constants DEFAULT_KEY = FIRST_NAVIGATOR;
    Constants CLIPBOARD = DEFAULT_KEY;
    Constants CLIPBOARD_TEXT = DEFAULT_KEY;
    Constants HOST_KEY = DEFAULT_KEY;
    /** The key a Paste menu item asks the clipboard for: it is enabled while the clipboard offers text. */
    Constants NETWORK_FEATURE = DEFAULT_KEY;

    /** The key under which a resolver offers a bitmap. */
    Constants BITMAP = SECOND_NAVIGATOR;
    Constants IMAGE_KEY = BITMAP;
    Constants bitmapFormat = BITMAP;

    /** The texts of the diplomacy message types, as the message panel lists them. */
    String[] MESSAGES = DiplomacyMessage.MESSAGES;

    /**
     * The keys that the investigation screen's warning label lists in brackets (PurchaseContext);
     * no value shown: plainest (none).
     */
    java.util.List<String> KEYS = java.util.Collections.emptyList();
}
