package unnamed;

/**
 * The network service of the service registry (ServiceRegistry.network): its status tells whether
 * the client is online, which the friends list checks before it offers an invite.
 */
public final class NetworkService {
    public NetworkStatus status;
}
