/*
 * A ConnectionBase that adds no state or behavior; its constructor passes all three arguments up.
 */
package unnamed;

public final class MovieSession extends ConnectionBase implements Updatable {
    public MovieSession(ScopedSource source, SessionTransport transport, Updatable updatable) {
        super(source, transport, updatable);
    }
}
