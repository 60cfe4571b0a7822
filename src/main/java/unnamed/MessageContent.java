package unnamed;

/**
 * The content of a new message as the server answers its create request (ResultDispatcher kind 9);
 * a ButtonBar draft is built on it.
 */
public final class MessageContent {
}
