package unnamed;

/**
 * The words that chat and custom names mask (MarkupEscaper.WILDCARD). Each is given in lower case;
 * the escaper adds the upper-case and capitalized forms itself and masks a word only where it
 * stands on its own, so longer words that contain one stay as they are. No entry may be empty.
 */
public final class BlockedWords {
    public static final String[] LIST = {
        "fuck", "fucker", "fucking", "motherfucker",
        "shit", "bullshit",
        "cunt", "bitch", "whore", "slut",
        "asshole", "bastard", "wanker",
        "dick", "cock", "pussy",
        "faggot", "nigger", "retard",
    };

    private BlockedWords() {
    }
}
