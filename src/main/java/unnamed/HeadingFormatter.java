/*
 * Renders a heading's text for several output formats, starting from the superclass rendering and
 * marking it with the heading level for two of them.
 */
package unnamed;

public final class HeadingFormatter extends StyledText implements LabelFormatter2 {
    /**
     * Heading depth: the number of '#' characters before the text for ordinal 3, and the number
     * inside the tags for ordinal 5.
     */
    public int level;

    @Override
    public final void refresh() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final String format(FormatType format, AppLocale locale) {
        String s = super.format(format, locale);
        switch (format.ordinal()) {
            case 0:
                return s;
            case 1:
                return StringUtils.toUpperLatin(s);
            case 2:
                return s;
            case 3:
                // With level 2 and text "Intro" this gives "## Intro".
                return StringUtils.repeatChar('#', this.level) + " " + s;
            case 4:
                return s;
            case 5:
                // The opening tag and the text are built here, e.g. "<h2>Intro</h" for level 2;
                // the level and ">" are then handed on to finish the closing tag.
                return UiUtils.appendIntAndString(
                        new StringBuilder("<h").append(this.level).append(">").append(s).append("</h"),
                        this.level, ">"
                );
            case 6:
                return s;
            default:
                // Ordinals above 6 go to ThrowHelper together with the format.
                ThrowHelper.throwWithMessage(format, "Formatting not implemented: ");
                return null;
        }
    }
}
