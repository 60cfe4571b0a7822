package unnamed;

/**
 * One message of a chat topic: its id (newer ids are later messages), who wrote it and in whose
 * name it was sent, when, its text, and an optional attachment with the link that opens it.
 */
public final class ChatMessage {
    public MessageRef id;
    public PlayKey sender;
    public PlayKey author;
    public DateTime time;
    public String text;
    public Object attachment;
    public Object link;
}
