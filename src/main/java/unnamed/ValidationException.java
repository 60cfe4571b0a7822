package unnamed;

/**
 * An entry in a form that breaks one of its rules. The message is a translation key with
 * placeholders, filled with args for the current locale when the message is read.
 */
public final class ValidationException extends Exception {
    public final String key;
    public final Object[] args;

    public ValidationException(String key, Object[] args) {
        super(key);
        this.key = key;
        this.args = args;
    }

    @Override
    public String getLocalizedMessage() {
        return LogSettings.logger.formatWith(AppLocale.current(), this.key, this.args);
    }
}
