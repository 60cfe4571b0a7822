package unnamed;

/**
 * Views of a game's details for the game window (UiActionTask: the scheduled group's summary box).
 */
public final class GameViews {

    private GameViews() {
    }

    /**
     * A summary text as one label; the text's markup (the badges' colours) is read as the setup
     * panel's title reads it. Plainest: no other view of a summary is shown.
     */
    public static Label summary(String text) {
        return new Label(MarkupText.toCharSequence(text));
    }
}
