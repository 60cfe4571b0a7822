/*
 * Formats a label through the superclass, then adjusts it by the format type's ordinal: 2 wraps it
 * in a size-85 style tag, 5 in small HTML tags, 0, 1, 3, 4 and 6 pass unchanged, and any other
 * ordinal is reported and gives null.
 */
package unnamed;

public final class DOCTextView extends StyledText implements LabelFormatter2 {

    @Override
    public final String format(FormatType type, AppLocale locale) {
        String value = super.format(type, locale);
        switch (type.ordinal()) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 6:
                break;
            case 2:
                value = Formatter.wrap("[style size=\"85\"]", value, "[/style]");
                break;
            case 5:
                return Formatter.wrap("<small>", value, "</small>");
            default:
                ErrorReporter.report(type, "Formatting not implemented: ");
                return null;
        }
        return value;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void release() {
    }
}
