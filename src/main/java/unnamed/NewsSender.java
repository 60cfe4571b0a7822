package unnamed;

/** The request channel of a news feed (NewsChannel.sender): the feed's seen report is written on a new request of it. */
public interface NewsSender extends RequestChannel {
}
