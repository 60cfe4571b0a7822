package unnamed;

/**
 * The link that a pooled row of a chat list hears its actions through, kind-switched like the
 * links of the member list binders (RowCallback): kind 7 is a friend row's view reporting to its
 * row (owner a FriendRow), 11 the friend row reporting to the friend list's binder (owner the
 * ViewBinder), 12 a chat message row's view reporting to its row (owner a ChatRow), 16 the message
 * row reporting to the chat's binder (owner the ViewBinder), 19 a topic row's view reporting to
 * its row (owner a TopicRow) and 22 the topic row reporting to the topic list's binder (owner the
 * ViewBinder). The binders set it once, when they
 * build a row, and the row keeps it while it is pooled and rebound.
 */
public final class Listener5 {
    public final byte kind;
    /** The row or binder that the row's actions reach. */
    public final Object owner;

    public Listener5(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
