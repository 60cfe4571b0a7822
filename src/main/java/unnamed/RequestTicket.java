package unnamed;

/**
 * The handle the request queue gives for a submitted request (RequestQueue.submit). The session's
 * request timeout (TimeoutTask kind 21, which GameUtil.submitRequest schedules before it enqueues
 * the login handler) holds it as its payload, so the ticket is covered from the start.
 */
public final class RequestTicket {

    public RequestTicket() {
    }
}
