package unnamed;

/**
 * The user whose page a PageLauncher shows: the user-event request of its workspace's button bar
 * (TaskRunner2 kind 21) is made for userId. Nothing sets it yet.
 */
public final class PageProfile {
    public Object userId;
}
