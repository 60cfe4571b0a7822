package unnamed;

/**
 * The details that a profile view shows; the location loaders fill in its location
 * (TaskRunner2 kinds 7 and 8).
 */
public final class ProfileDetails {
    public Location location;
    /** The record the details were read from; its timestamp is when they were last updated (TaskRunner2 kinds 7 and 8). */
    public Source source;

    /** The record behind a profile's details: when it was last updated (null for never). */
    public static final class Source {
        public DateTime timestamp;
    }
}
