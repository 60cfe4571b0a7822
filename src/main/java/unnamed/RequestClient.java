package unnamed;

/**
 * The request side of a service's client (DiscussionClient, RecordClient, MessageClient,
 * ProfileClient, UserClient, GroupClient, ServerInfoClient): each request is a new writer on the
 * client's channel.
 */
public interface RequestClient extends RequestChannel {
}
