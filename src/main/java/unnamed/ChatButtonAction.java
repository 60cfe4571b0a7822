package unnamed;

/**
 * The two send buttons of the chat input panel. A release sends the typed text: kind 0
 * to the chat, kind 1 to the team that the panel holds. Empty text sends nothing; after sending
 * the field is cleared and the panel closes.
 */
public final class ChatButtonAction implements Callback5 {
    public final byte kind;
    public final ChatSendPanel panel;

    public ChatButtonAction(ChatSendPanel panel, byte kind) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public final void update() {
        // A reset to the normal look sends nothing; only a release does.
    }

    @Override
    public final void setState(boolean pressed, boolean animate) {
        if (!pressed) {
            send(panel, kind);
        }
    }

    /** Sends the field's text the way the given kind asks; shared with the field's Enter key. */
    public static void send(ChatSendPanel panel, byte kind) {
        String text = panel.messageField.getValue().trim();
        ChatActionHandler channel = panel.channel;
        if (text.length() == 0 || channel == null) {
            return;
        }

        if (kind == 1) {
            // The team button is only enabled while the panel holds a team.
            if (panel.pendingError == null) {
                return;
            }
            channel.sendTeamMessage(text, panel.pendingError);
        } else {
            channel.sendStatusMessage(text);
        }

        panel.messageField.clear();
        panel.root.cancel();
    }
}
