package unnamed;

/**
 * One login of a user into a session, as GameUtil.submitRequest creates it: the request queue
 * takes it (RequestQueue.submit gives its ticket) and the LoginHandler that the queue runs
 * carries it, with the credentials, the session and the user, to the server.
 */
public final class LoginRequest {

    public LoginRequest() {
    }
}
