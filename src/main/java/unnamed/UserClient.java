package unnamed;

/**
 * The client of the user service, as the user requests take it from their service: each request is
 * a new writer on its channel.
 */
public interface UserClient extends RequestClient {
}
