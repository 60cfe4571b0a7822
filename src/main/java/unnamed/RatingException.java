/*
 * Localized exception built from a message key and parameters, with or without a cause.
 */
package unnamed;

public final class RatingException extends LocalizedException
{
    public RatingException
    (
        String   key,
        Object[] parms
    ) { super(key, parms); }

    public RatingException
    (
        Throwable cause,
        String    key,
        Object[]  parms
    ) { super(cause, key, parms); }
}
