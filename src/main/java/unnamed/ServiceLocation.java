package unnamed;

/**
 * Where a session was served from. The connections and service modules only hand it on from the
 * session source they wrap (Drawable2.getLocation); the user holder knows none and answers null.
 */
public interface ServiceLocation extends ServerAddress {
}
