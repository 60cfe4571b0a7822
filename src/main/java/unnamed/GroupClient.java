package unnamed;

/**
 * The client of the group service, as the group requests take it from their service: each request is
 * a new writer on its channel.
 */
public interface GroupClient extends RequestClient {
}
