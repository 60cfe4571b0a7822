package unnamed;

/**
 * A game that can't be set up as its settings ask. The message is a translation key with
 * placeholders, filled with args for the current locale when the message is read.
 */
public final class SetupException extends RuntimeException {
    public final String key;
    public final Object[] args;

    public SetupException(String key, Object[] args) {
        super(key);
        this.key = key;
        this.args = args;
    }

    @Override
    public String getLocalizedMessage() {
        return LogSettings.logger.formatWith(AppLocale.current(), this.key, this.args);
    }
}
