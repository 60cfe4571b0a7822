package unnamed;

/**
 * Error which has a localized message.
 */
public final class LocalizedException2 extends FormattedException {

    public LocalizedException2(String key) {
        super(key);
    }

    public LocalizedException2(String key, Object[] args) {
        super(key, args);
    }

    public LocalizedException2(Throwable cause, String key, Object[] args) {
        super(cause, key, args);
    }

    public LocalizedException2(LocalizedMessage l) {
        super(l);
    }

    /**
     * Tries to format a throwable into something suitable for localization.
     * 
     * @param error Unformatted error object.
     * @return Formatted exception (or the same if that was already the case).
     */
    public static LocalizedException2 fromException(Exception error) {
        // Already localized errors pass through unchanged so they are never wrapped twice.
        if (error instanceof LocalizedException2) {
            return (LocalizedException2) error;
        } else {
            String key;
            Object[] args;
            if (error instanceof LocalizedException) {
                LocalizedMessage lzd = ((LocalizedException) error).messageData;
                key = lzd.key;
                args = lzd.args;
            } else {
                // Plain exceptions use their message, then toString, as the key; args stay null,
                // and the original error is kept as the cause.
                String builtin = error.getMessage();
                if (builtin == null) {
                    builtin = error.toString();
                }
                // The multilingual fallback only applies if toString also returned null.
                key = builtin != null ? builtin : "[i18nx]: Error" + " [de]: Fehler [fr]: Erreur [it]: Errore [es]: Error [pt]: Erro [zh]: 错误 [ja]: エラー" + " [ko]: 오류 [ru]: ошибка";
                args = null;
            }
            return new LocalizedException2(error, key, args);
        }
    }

    /**
     * Wraps the given throwable into a localized error unless it already is one.
     * 
     * @param err Exception to be wrapped.
     * @param key Key to localize.
     * @param args See {@link FormattedException}.
     * @return Localized error with given wrapped exception.
     */
    public static LocalizedException2 wrap(Throwable err, String key, Object... args) {
        // An existing LocalizedException2 is returned as is, and the given key and args are
        // ignored.
        if (err instanceof LocalizedException2) {
            return (LocalizedException2) err;
        } else {
            return new LocalizedException2(err, key, args);
        }
    }
}
