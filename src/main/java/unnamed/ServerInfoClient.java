package unnamed;

/**
 * The client of the server-information service, as the server data panel takes it from the
 * discovery state (ServerDataLoadingPanel asks it for the server's info with request type 2): each
 * request is a new writer on its channel.
 */
public interface ServerInfoClient extends RequestClient {
}
