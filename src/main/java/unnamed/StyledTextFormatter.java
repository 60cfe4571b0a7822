/*
 * Wraps the formatted string from StyledText in markup chosen by the format type's ordinal: left
 * unchanged, wrapped in a [quote] tag, given a "> " prefix, or wrapped in HTML pre/code or
 * blockquote depending on codeBlock. refresh and release do nothing.
 */
package unnamed;

public final class StyledTextFormatter extends StyledText implements LabelFormatter2 {
    public boolean codeBlock;

    @Override
    public final void refresh() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final String format(FormatType z, AppLocale px) {
        String s = super.format(z, px);
        String pp;

        switch (z.ordinal()) {
            case 0:
            case 1:
            case 6:
                pp = s;
                break;
            case 2:
                pp = Formatter.concat("[quote]", s, "[/quote]");
                break;
            case 3:
            case 4:
                pp = Builder.concat("> ", s);
                break;
            case 5:
                if (codeBlock) {
                    pp = Formatter.concat("<pre><code>", s, "</code></pre>");
                } else {
                    pp = Formatter.concat("<blockquote>", s, "</blockquote>");
                }
                break;
            // Ordinals above 6 are reported and yield null.
            default:
                ErrorReporter.report(z, "Formatting not implemented: ");
                pp = null;
                break;
        }

        return pp;
    }
}
