package unnamed;

/**
 * One topic of a chat cache as the topic list shows it: its id, its participants (the first one
 * gives the row its profile), the newest and the last read message, the unread count, and whether
 * it is hidden from the list. A topic with a special payload is of a kind the list cannot show.
 */
public final class TopicRecord {
    public TopicId topic;
    public ObjectList participants;
    public MessageRef lastMessage;
    public MessageRef lastRead;
    public long unread;
    public boolean hidden;
    public Object special;
}
