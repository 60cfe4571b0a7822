package unnamed;

/**
 * Keeps the key and arguments so the text can be rebuilt in another locale.
 */
public class LocalizedException extends
  RuntimeException
{
    public final LocalizedMessage messageData;

    /**
     * Reads the error of a failed reply: the same wire format as FormattedException.ERROR_TYPE_A
     * (TypeCodec4 kind 11), in a codec of its own so that it does not depend on the subclass
     * being initialised first.
     */
    public static final TypeCodec4 CONVERTER = new TypeCodec4((byte) 11);
    
    public LocalizedException(LocalizedMessage messageData)
    {
        // The superclass message is formatted with a null locale, while toString uses the current
        // locale.
        super(LogSettings.translator.format(null, messageData.key, messageData.args));

        this.messageData = messageData;
    }
 
    public LocalizedException(String messageId, Object... arguments)
    {
        super(LogSettings.translator.format(null, 
          messageId, arguments));
        this.messageData = new LocalizedMessage(messageId, arguments);
    }
    
    public LocalizedException(String messageId)
    {
        // The cast makes the arguments array null rather than one null element.
        this(messageId, (Object[])null);
    }

    public LocalizedException(Throwable cause, 
      String messageId, Object... arguments)
    {
        super(LogSettings.translator.format(null, messageId, arguments), 
          cause);
        this.messageData = new LocalizedMessage(messageId, arguments);
    }
    
    /** A localized error around its cause, as the cause constructor builds it. */
    public static LocalizedException wrap(Throwable cause, String messageId, Object[] arguments)
    {
        return new LocalizedException(cause, messageId, arguments);
    }

    @Override
    public final String getLocalizedMessage()
    { 
        // Gives the text in the current locale, unlike getMessage.
        return toString();
    }

    @Override
    public final String getMessage()
    { 
        return 
          LogSettings.translator.format(null, 
            messageData.key, messageData.args);
    }
    
    @Override
    public final String toString()
    {
        return 
          LogSettings.translator.format(
            AppLocale.current(), 
            messageData.key, messageData.args);
    }
}
