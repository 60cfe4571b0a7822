/*
 * Builds a chat input window: a message field above a row holding a Send and a Send to Team
 * button, all inside a window view limited to a width of 340. Both buttons and the field get
 * action objects that point back at this panel, and only the kind byte tells their behaviour
 * apart. updateEnabledState attaches the window to the app and gives the field focus. It then
 * enables Send, and enables Send to Team only while pendingError is non-null.
 */
package unnamed;

public final class ChatSendPanel extends CoinsScreenBase {
    public static final ScreenFactory TYPE;

    public final Button sendButton;
    public ChatActionHandler channel;
    public final Button sendToTeamButton;
    public final TextInput messageField;
    public final ImageDocumentView root;
    public String pendingError;

    static {
        // One factory, created with byte 13, is shared by every instance of this panel.
        TYPE = new ScreenFactory((byte) 13);
    }

    public ChatSendPanel(IconLinkResolver iconResolver) {
        super(iconResolver, (byte) 9);
        sendButton = new Button(AppContext.theme.buttonStyle(), LogSettings.current.translate("Send[i18n]: Send"), null, null);
        sendButton.action = new ChatButtonAction(this, (byte) 0);
        sendToTeamButton = new Button(AppContext.theme.buttonStyle(), LogSettings.current.translate("SendToTeam[i18n]: Send to Team"), null, null);
        // Both buttons use the same action class; kind 0 and kind 1 are the only difference
        // between them.
        sendToTeamButton.action = new ChatButtonAction(this, (byte) 1);
        LabelPanel inputStyle = AppContext.theme.getInputStyle();
        inputStyle.resetLayout();
        messageField = new TextBuffer(inputStyle, 64);
        messageField.setHint(LogSettings.current.translate("TypeChatMessage[i18n]: Type chat message") + "...");
        messageField.listener =
                new ChatFieldAction(this, (byte) 1);
        root = new ImageDocumentView(AppContext.theme.getWindowStyle(), null);
        // The content nests from the inside out: the field is inset by 2, given flags 1073741824,
        // inset by 4 and constrained with 0 and 70. A "--" column of the two buttons follows it
        // inside a ".." column.
        root.setContent(AppHelpers.limitWidth(340, new ColumnLayout("..",
                new Element2[] { AppHelpers.constrain(AppHelpers.inset(4, AppHelpers.withFlags(1073741824, AppHelpers.inset(2, messageField))), 0, 70),
                        new ColumnLayout("--", new Element2[] { sendButton, sendToTeamButton }, (byte) 1) },
                (byte) 2)));
    }

    @Override
    public final void updateEnabledState(TextLayout2 layout, int index, int count) {
        AppHelpers.app.attach(root);
        messageField.requestFocus();
        sendButton.setState(Enabled.ENABLED);
        // The Send to Team state is recomputed on every call, so it follows pendingError as it
        // stands at that moment.
        if (pendingError != null) {
            sendToTeamButton.setState(Enabled.ENABLED);
        } else {
            sendToTeamButton.setState(Enabled.DISABLED);
        }
    }
}
