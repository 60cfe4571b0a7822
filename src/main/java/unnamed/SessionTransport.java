package unnamed;

/** The transport a ConnectionBase (such as MovieSession) sends over; no member is used on it. */
public interface SessionTransport {
}
