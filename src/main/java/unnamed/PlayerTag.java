package unnamed;

/**
 * A short tagged text: a contact's phone number with its primary and secondary marks, or a
 * player's name with its active and muted marks.
 */
public final class PlayerTag {
    public String text;
    public boolean primary;
    public boolean secondary;
    public String name;
    public boolean active;
    public boolean muted;
}
