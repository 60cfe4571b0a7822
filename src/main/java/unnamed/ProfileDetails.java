package unnamed;

/**
 * The details that a profile view shows; the location loaders fill in its location
 * (TaskRunner2 kinds 7 and 8).
 */
public final class ProfileDetails {
    public Location location;
}
