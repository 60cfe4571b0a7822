package unnamed;

/**
 * The client of the discussion service, as the discussion requests take it from their service: each request is
 * a new writer on its channel.
 */
public interface DiscussionClient extends RequestClient {
}
