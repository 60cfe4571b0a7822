package unnamed;

/**
 * A message drafted before the message editor opens on it (ResultDispatcher kind 9): the content
 * the server created it with, its category, author, recipient, the message it replies to, an
 * attachment, its colour (packed ARGB), tags and time. owner is the page the message belongs to
 * (TaskRunner2 kind 21 reads the profile of its PageLauncher).
 */
public final class ButtonBar {
    /** The content the server answered the create request with. */
    public final MessageContent content;
    public Object owner;
    public SmallInt category;
    public MapTexture author;
    public Object recipient;
    public Object replyTo;
    public Object attachment;
    public int color;
    public Object tags;
    public long timestamp;

    public ButtonBar(final MessageContent content) {
        this.content = content;
    }
}
