package unnamed;

/**
 * The client of the profile service, as the profile requests take it from their service: each request is
 * a new writer on its channel.
 */
public interface ProfileClient extends RequestClient {
}
