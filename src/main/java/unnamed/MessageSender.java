package unnamed;

/**
 * What a request hands back to send a message with: sendMessage posts a text (the account's
 * verification request), sendTo addresses the user or clan of the given type and id. Each reply
 * comes to the callback.
 */
public interface MessageSender {
    void sendMessage(ResultCallback4 callback, String text, Object first, Object second);

    void sendTo(ResultCallback4 callback, UserType type, String id);
}
