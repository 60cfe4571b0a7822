package unnamed;

/** The source a ConnectionBase (such as MovieSession) reads from; no member is used on it. */
public interface ScopedSource {
}
