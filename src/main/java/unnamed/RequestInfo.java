package unnamed;

/**
 * The card details of one card payment (CallbackTask kind 9): the order it pays for and its type,
 * the card type, the holder's name and address, and the expiry, which is the last millisecond of
 * the card's expiry month.
 */
public final class RequestInfo {
    /** The order's type, as the order gives it. */
    public Object type;
    public RouteGroup option;
    public ChatSender offer;
    public CharSequence name;
    public DateTime expiry;
    public CharSequence address;
}
