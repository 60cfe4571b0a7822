/*
 * Formats an entry as the localized key, the label and an optional note joined by " - ", wrapping
 * the label in a {LINK:...} tag only when detailed and plain are both set and a link exists.
 */
package unnamed;

public final class TitleEntry {
    public final String key, label, link, note;

    /**
     * Example: key localized to "Title", label "Foo", link "u" and note null give "Title -
     * {LINK:u}Foo{/LINK}" for (true, true) and "Title - Foo" otherwise; toString uses the latter.
     */
    public final String format(boolean detailed, boolean plain) {
        String label = this.label;
        String key = this.key;
        String note = this.note;

        if (detailed) {
            if (plain && this.link != null) {
                final String link = this.link;

                return LogSettings.logger.localize(key) + " - {LINK:" + link + "}" + label + "{/LINK}"
                        + (note != null ? (" - " + note) : "");
            } else {
                return LogSettings.logger.localize(key) + " - " + label + (note != null ? (" - " + note) : "");
            }
        } else {
            return LogSettings.logger.localize(key) + " - " + label + (note != null ? (" - " + note) : "");
        }
    }

    @Override
    public final String toString() {
        return format(false, false);
    }

    public TitleEntry(String key, String label, String link, String note) {
        this.key = key;
        this.label = label;
        this.link = link;
        this.note = note;
    }
}
