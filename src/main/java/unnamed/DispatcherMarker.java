package unnamed;

/**
 * A marker that NamedDispatcher carries and that it looks for on the dispatcher it wraps.
 */
public interface DispatcherMarker {
}
