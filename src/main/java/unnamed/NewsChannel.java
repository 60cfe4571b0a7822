package unnamed;

/**
 * The channel of a news feed (the feed's channel): the sender that the feed's seen report
 * (opcode 21, the newest marker and the feed's ref) goes out on.
 */
public final class NewsChannel {
    public NewsSender sender;
}
