package unnamed;

/** The state of a profile entry (ProfileEntry.state): the loaded profile, null while there is none. */
public final class ProfileState {
    public Object profile;
}
