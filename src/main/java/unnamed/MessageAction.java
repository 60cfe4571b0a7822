package unnamed;

/**
 * What a message popup runs once its message has been sent: TaskCallback10 hands it the sent
 * message before closing the panel.
 */
public interface MessageAction {
    void handle(Message message);
}
