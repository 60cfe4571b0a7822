/*
 * Text direction as two constants, plus the rules that choose one. detectDirection returns the
 * direction of the first character whose BidiType carries one, or else the default for the given
 * FitMode. defaultDirection maps FitMode ordinals, and with no FitMode it uses a forced direction
 * or the current language.
 */
package unnamed;

public enum TextDirection {
    L2R("L2R", "LTR"), //$NON-NLS-1$ //$NON-NLS-2$
    R2L("R2L", "RTL"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final TextDirection[] VALUES = values();

    public final String code;
    public final String label;

    private TextDirection(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public static TextDirection detectDirection(CharSequence text, FitMode android) {
        // The default is computed before the scan, so an unsupported FitMode reaches ThrowHelper
        // even when the text would decide; null or empty text returns the default.
        TextDirection defaultDir = defaultDirection(android);
        int end = (text == null ? 0 : text.length());
        for (int i=0; i<end; i++){
            final char c = text.charAt(i);
            final BidiType lookup = BidiType.of(c);
            TextDirection dir = lookup.direction;
            if (dir != null) {
                return dir;
            }
        }
        return defaultDir;
    }

    public static TextDirection defaultDirection(FitMode android) {
        TextDirection dir = L2R;
        if (android != null)
        {
            // Ordinals 0, 2, 8 and 9 follow the no-mode default, 1 and 3 reverse it, 4 and 6 give
            // L2R, and 5 and 7 give R2L.
            switch (android.ordinal()) {
                case 0:
                case 2:
                    return defaultDirection(null);

                case 1:
                case 3:
                    // reverse of the default direction
                    if (defaultDirection(null) == dir) {
                        // With an R2L default, ordinal 1 skips this break and returns L2R; with an
                        // L2R default, it breaks to the final R2L.
                        break;
                    }
                    return dir;

                case 4:
                case 6:
                    return dir;

                case 5:
                case 7:
                    break;

                case 8:
                case 9:
                    return defaultDirection(null);

                default:
                    ThrowHelper.unsupported(android, "Flow not implemented: "); //$NON-NLS-1$
                    return null;
            }
        } else {
            // A non-null bidiInput overrides the locale entirely.
            TextDirection forced = DrawableFactory.bidiInput;
            if (forced != null) {
                return forced;
            }
            Language language = AppLocale.getCurrent().language;
            if (language == null) {
                return dir;
            }
            int ordinal = language.ordinal();
            // Only these five language ordinals give R2L; any other language, or none, gives L2R.
            if (ordinal != 7 && ordinal != 42 && ordinal != 56 && ordinal != 170 && ordinal != 178) {
                return dir;
            }
        }

        return R2L;
    }

    public static boolean isWhitespace(char c) {
        // Six characters count: tab, line feed, form feed, carriage return, space and the
        // zero-width space U+200B.
        return (c == '\t' || c == '\n' || c == 0x0c || c == '\r' || c == ' ' || c == 0x200b);
    }

    public static TextDirection detect(CharSequence text, FitMode flow) {
        return detectDirection(text, flow);
    }

    /** A character at which a line may break, and which a broken line drops: whitespace. */
    public static boolean isBreakChar(char c) {
        return isWhitespace(c);
    }

    @Override
    public final String toString() {
        return label;
    }
}
