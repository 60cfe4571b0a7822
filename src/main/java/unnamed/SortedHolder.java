package unnamed;

/**
 * A new entry drafted for a user before the event editor opens on it (ResultDispatcher kind 17):
 * the user the server created it for, its owner, texts, times and flags. Times are epoch
 * milliseconds; created and modified are separate DateTime objects.
 */
public final class SortedHolder extends ProfileData {
    /** The user the server answered the create request with (User.READER's result). */
    public final Object user;
    public MapTexture owner;
    public String title;
    public String description;
    public Object location;
    public int capacity;
    public String imageUrl;
    public long duration;
    public boolean cancelled;
    public SmallInt category;
    public String link;
    public String[] tags;
    public boolean visible;
    public long startTime;
    public long endTime;
    public long reminder;
    public String notes;
    public DateTime created;
    public DateTime modified;

    public SortedHolder(final Object user) {
        this.user = user;
    }
}
