package unnamed;

/**
 * The server of a game entry: its host, and its lock, which keeps the entry's cancel button
 * disabled while set (ViewBinder kind 7).
 */
public final class ServerKey {
    public Object host;
    public Object lock;
}
