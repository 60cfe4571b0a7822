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

    @Override
    public final String toString() {
        // The result is not used; the call runs only for whatever side effect it has.
        AppLocale.getCurrent();
        return buildLabel();
    }
}
