package unnamed;

/**
 * The client of the record service, as the record requests take it from their service: each request is
 * a new writer on its channel.
 */
public interface RecordClient extends RequestClient {
}
