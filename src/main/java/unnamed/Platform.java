package unnamed;

/**
 * The platform's text helpers, under the name the map editor's music-cue dialog (DialogSubmitAction)
 * cleans an entered cue name by before it stores it.
 */
public final class Platform {

    private Platform() {
    }

    /**
     * The entered text with the blanks around it removed, as the dialog's other entries are cleaned
     * (ClientSession.normalize); null stays null and an empty name stays empty.
     */
    public static String sanitize(String text) {
        return ClientSession.normalize(text);
    }

    /** The helpers of PlatformBase under the names callers here use; each call forwards unchanged. */
    public static PlatformBase get() {
        return PlatformBase.get();
    }
}
