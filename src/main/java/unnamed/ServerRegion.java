package unnamed;

/** The region of a session's server (ServiceState.region): its code is part of the server's node key. */
public final class ServerRegion {
    public Object code;
}
