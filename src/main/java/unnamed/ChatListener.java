package unnamed;

/**
 * Told when the chat composer has sent its message: the popup is already closed and the message
 * goes out right after (SwitchTask's send).
 */
public interface ChatListener {
    void onSent();
}
