package unnamed;

/**
 * A row (variant 1) or column (variant 2) laid out by a pattern string with one character per
 * child, as ColumnLayout builds it; made without arguments, it is an empty ColumnLayout.
 */
public final class PatternRow extends ColumnLayout {

    public PatternRow() {
        super();
    }

    public PatternRow(String format, Content[] children, byte variant) {
        super(format, children, variant);
    }

    public PatternRow(String format, Element2[] children, byte variant) {
        super(format, children, variant);
    }
}
