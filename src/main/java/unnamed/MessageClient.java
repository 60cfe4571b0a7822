package unnamed;

/**
 * The client of the message service, as the message requests take it from their service: each request is
 * a new writer on its channel.
 */
public interface MessageClient extends RequestClient {
}
