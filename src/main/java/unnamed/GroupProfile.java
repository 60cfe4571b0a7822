package unnamed;

/**
 * The loaded profile of the group that a profile menu shows: the group's account (its profile
 * state, which the name editor edits) and its contact (avatar and nickname, which the profile form
 * fills in). The menu's edit and profile buttons (GroupActionRunnable 0 and 1) read it as id and
 * name.
 */
public final class GroupProfile {
    /** The group's account, as the profile request of the menu answered it. */
    public final SessionState2 id;
    /** The group's contact, as the group request answered it. */
    public final SocialContact name;

    public GroupProfile(SessionState2 id, SocialContact name) {
        this.id = id;
        this.name = name;
    }
}
