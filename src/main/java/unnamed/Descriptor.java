package unnamed;

/**
 * Holds up to seven optional text parts and a source Country; create fills all of them except
 * extraLabel and footer, which it leaves null. toString joins each non-null part with ", " in the
 * order label, subLabel, extraLabel, footer, tooltip, caption, headline, and adds the source's
 * localized display name at the end.
 */
public final class Descriptor {
    public String label;
    public String subLabel;
    public String extraLabel;
    public String footer;
    public String tooltip;
    public String caption;
    public String headline;

    public Country source;

    /**
     * The parameters come in a different order from the output. create(c, "H", "C", "T", "L", "S")
     * prints "L, S, T, C, H" followed by c's localized name.
     */
    public static Descriptor create(Country source, String headline, String caption, String tooltip, String label, String subLabel) {
        Descriptor descriptor = new Descriptor();

        descriptor.label = label;
        descriptor.subLabel = subLabel;
        descriptor.extraLabel = null;
        descriptor.footer = null;
        descriptor.tooltip = tooltip;
        descriptor.caption = caption;
        descriptor.headline = headline;
        descriptor.source = source;

        return descriptor;
    }

    public static final TaggedValueCodec BLANK = new TaggedValueCodec((byte) 6);

    @Override
    public final String toString() {
        CsvWriter w = new CsvWriter(128);
        // empty ensures a separator is written only between parts, never before the first. With
        // every field null the result is an empty string.
        boolean empty = true;

        if (label != null) {
            w.write(label);
            empty = false;
        }

        if (subLabel != null) {
            if (!empty) w.write(", ");
            w.write(subLabel);
            empty = false;
        }

        if (extraLabel != null) {
            if (!empty) w.write(", ");
            w.write(extraLabel);
            empty = false;
        }

        if (footer != null) {
            if (!empty) w.write(", ");
            w.write(footer);
            empty = false;
        }

        if (tooltip != null) {
            if (!empty) w.write(", ");
            w.write(tooltip);
            empty = false;
        }

        if (caption != null) {
            if (!empty) w.write(", ");
            w.write(caption);
            empty = false;
        }

        if (headline != null) {
            if (!empty) w.write(", ");
            w.write(headline);
            empty = false;
        }

        if (source != null) {
            if (!empty) w.write(", ");
            // The source is written last, so it does not need to clear empty.
            w.write(CallbackAdapter.localize(null, source.displayName));
        }

        return w.toString();
    }
}
