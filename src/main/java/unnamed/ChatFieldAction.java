package unnamed;

/**
 * Key listener of the chat input field: Enter sends the typed text as the send button does.
 */
public final class ChatFieldAction implements StateListener {
    public final byte kind;
    public final ChatSendPanel panel;

    public ChatFieldAction(ChatSendPanel panel, byte kind) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public final void onEvent(ActionRecorder reason, KeyCode key, boolean cycling) {
        // Kind 1 is the chat panel's field; its text goes out as the send button would send it.
        if (!cycling && KeyCode.isEnter(key)) {
            ChatButtonAction.send(panel, (byte) 0);
        }
    }

    @Override
    public final void onFinish() {
        // Edits need no handling: the text is read from the field when it is sent.
    }
}
