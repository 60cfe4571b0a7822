package unnamed;

/**
 * Immutable key whose label text is built once and then cached.
 */
public final class ColorKey {
    public final boolean bright;
    public final int level;
    public final int count;
    public final Group2 tint;
    public final ProgressTracker2 shade;
    public final IdentifiedEntry extra;
    /**
     * The same values under the names that the games-list readers use: activeCount is the level
     * (trackers whose turn is open), league/key/owner the cell of the best tracker,
     * tournament/progress/pending that tracker and activeGame/card/font its open game link.
     */
    public final int activeCount;
    public final Group2 league;
    public final Group2 key;
    public final Group2 owner;
    public final ProgressTracker2 tournament;
    public final ProgressTracker2 progress;
    public final ProgressTracker2 pending;
    public final IdentifiedEntry activeGame;
    public final IdentifiedEntry card;
    public final IdentifiedEntry font;
    // Lazy initialization fields
    public String cachedLabel;

    public ColorKey(final boolean bright, final int level, final int count, final Group2 tint,
                    final ProgressTracker2 shade, final IdentifiedEntry extra) {
        this.bright = bright;
        this.level = level;
        this.count = count;
        this.tint = tint;
        this.shade = shade;
        this.extra = extra;
        this.activeCount = level;
        this.league = tint;
        this.key = tint;
        this.owner = tint;
        this.tournament = shade;
        this.progress = shade;
        this.pending = shade;
        this.activeGame = extra;
        this.card = extra;
        this.font = extra;
        this.cachedLabel = null;
    }

    /** Build label string */
    public final String buildLabel() {
        String s = this.cachedLabel;
        // With count 0 or less no label is built and null is returned; nothing is cached, so later
        // calls check again.
        if (s == null && this.count > 0) {
            // Format level: empty set sign (0 or less) or number
            final int l = this.level;
            // Level 3 with count 7 gives "3/7"; level 0 with count 7 gives "∅/7".
            s = new StringBuilder(l <= 0 ? "\u2205/" : l + "/")
                    .append(this.count)
                    .toString();
            this.cachedLabel = s;
        }
        return s;
    }

    /** The label under the name that the menu's button text reads. */
    public final String getText() {
        return buildLabel();
    }

    @Override
    public final String toString() {
        // The result is not used; the call runs only for whatever side effect it has.
        AppLocale.getCurrent();
        return buildLabel();
    }
}
