package unnamed;

/**
 * The update of a user profile that the user dialog reports (TaggedErrorCallback kind 10): null when the user was removed.
 */
public interface ProfileUpdate {
}
