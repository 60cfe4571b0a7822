package unnamed;

import java.util.Arrays;

/*
 * Holds a translation key and its arguments, so the text is translated only
 * when it is converted to a string.
 */
public final class LocalizedMessage {
    public final String key;
    public final Object[] args;

    public static final PayloadCodec FORMAT_HELPER = new PayloadCodec((byte) 18);

    /**
     * Arguments are kept as given and only turned into text when toString runs, so the current
     * locale at that moment decides the translation.
     */
    public LocalizedMessage(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    // builds the marker string for a key and its arguments
    public static String format(String key, Object... args) {
        String s = "[i18np]: " + StringUtils.escapeBrackets(key);
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            String s2 = arg == null ? "<null>" : StringUtils.escapeBrackets(arg.toString());
            s = Formatter.append(s, " [p]: ", s2);
        }
        return s;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof LocalizedMessage) {
            LocalizedMessage message = (LocalizedMessage) o;
            String k = key;
            String k2 = message.key;
            if (k == null && k2 != null) {
                return false;
            } else if (k2 == null && k != null) {
                return false;
            } else if (k != null && !k.equals(k2)) {
                return false;
            }
            Object[] a = args;
            Object[] a2 = message.args;
            if (a == null && a2 != null) {
                return false;
            } else if (a2 == null && a != null) {
                return false;
            } else if (a != null) {
                if (a.length != a2.length) {
                    return false;
                }
                for (int i = 0; i < a.length; i++) {
                    if (!GameUtils.objectsEqual(a[i], a2[i])) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this requires key to be non-null; the arguments are hashed by their contents.
        return key.hashCode() ^ Arrays.hashCode(args);
    }

    @Override
    public final String toString() {
        AppLocale locale = AppLocale.getCurrent();
        return LogSettings.logger.format(locale, key, args);
    }
}
