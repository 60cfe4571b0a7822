package unnamed;

/**
 * A user's location as the location request answers it; the profile view's details take it
 * (TaskRunner2 kinds 7 and 8).
 */
public final class Location {
}
