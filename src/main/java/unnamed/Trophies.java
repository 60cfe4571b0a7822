package unnamed;

/**
 * The trophy ids that the event editor reads an event's trophy by (SettingsPage.setEvent: the
 * first trophy of the rank-1 award group that compares above BASE, else the group's first).
 */
public final class Trophies {

    /**
     * The id that trophy ids are compared against. No value shown: plainest (the lowest worth, so
     * the first trophy of the group above it is taken).
     */
    public static final ScoreValue BASE = ScoreValue.ofWorth(0L);

    private Trophies() {
    }
}
