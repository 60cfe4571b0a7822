package unnamed;

/**
 * The info of the last session (RatingUpdater.sessionPage.sessionInfo): the server it ran on, as
 * its id, region and port, by which the rating loads look up that server's node
 * (ConnectionSettings.nodes).
 */
public final class ServiceState {
    public Object serverId;
    public ServerRegion region;
    public int port;
}
