package unnamed;

/**
 * The request side of a hub service's client (the avatar and image services of ServiceHub, the
 * store and registration services): each request is a new writer on the client's channel.
 */
public interface ServiceClient extends RequestClient {
    /** A new request on the service's channel, as the registration and store requests open one. */
    default StreamWrapper startSession() {
        return newRequest();
    }
}
