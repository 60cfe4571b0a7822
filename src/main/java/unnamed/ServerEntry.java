package unnamed;

/**
 * One server of the lists that the item list screen is filled from (TaskRunner2 kind 26): the
 * host and port it is reached at, whose address is compared with the given one.
 */
public final class ServerEntry {
    public HostPort endpoint;
}
