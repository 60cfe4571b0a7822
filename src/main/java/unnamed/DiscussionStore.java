package unnamed;

/**
 * The stored-entries channel of the discussion service (MailManager.store): the requests for a
 * discussion's stored entries over a range are each a new writer on it.
 */
public interface DiscussionStore extends RequestClient {
}
