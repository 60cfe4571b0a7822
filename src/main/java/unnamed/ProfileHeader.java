package unnamed;

/**
 * The header of a profile screen (ProfileScreen.header): its model (a HeaderModel) holds the
 * rating view that shows a rating as it is submitted (CallbackTask kind 12).
 */
public final class ProfileHeader {
    /** The header's model, a HeaderModel. */
    public Object model;
}
