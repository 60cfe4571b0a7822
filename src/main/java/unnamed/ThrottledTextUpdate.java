/*
 * Sends the text of a chat widget or a text entry screen at most once per 2000 ms and drops sends
 * that come sooner. lastUpdate holds the time of the last accepted send and starts at
 * Long.MIN_VALUE, so the first send goes through; kind 0 treats the target as a ChatWidget, any
 * other kind as a TextEntryScreen.
 */
package unnamed;

public final class ThrottledTextUpdate  extends AppContext implements StateListener {
    public final BaseAction target;
    public final byte kind;
    public long lastUpdate;

    @Override
    public final void flushUpdate() {
        byte b = this.kind;
        BaseAction button1 = this.target;
        String string = "";
        switch (b) {
            default: {
                TextEntryScreen textEntryDialog1 = (TextEntryScreen) button1;
                long currentTime = GameContext.getInstance().getTimeMillis();
                long lastClickTime = this.lastUpdate;
                // The sentinel is tested first because currentTime minus Long.MIN_VALUE overflows
                // to a negative number. For example, with the last send at 1000 ms and now 2500,
                // the gap of 1500 is not over 2000, so nothing is sent; at 3001 it is.
                if (lastClickTime == Long.MIN_VALUE || currentTime - lastClickTime > 2000L) {
                    this.lastUpdate = currentTime;
                    TextBuffer textField1 = textEntryDialog1.textField;
                    String message = textField1.getRawText();
                    if (message == null) {
                        message = "";
                    }
                    // Null text is sent as empty after markup decoration; without a focus handler
                    // the time is still recorded but nothing is sent.
                    String formattedMessage = MarkupText.decorateMarkup(message);
                    FieldInfo messageHandler = textEntryDialog1.focusHandler;
                    if (messageHandler != null) {
                        StringBuilder builder = new StringBuilder();
                        TextLabel sendingMessage = Formatter.format(LogSettings.logger, "sending[i18n]: sending", builder, "...", false);
                        SendProgressTask callback = new SendProgressTask(this, sendingMessage, (byte) 14);
                        messageHandler.send(callback, formattedMessage, null, null);
                    }
                }
                return;
            }
            case 0: {
                // The time is stamped before the command runs, so an exception from handleCommand
                // still blocks repeats for 2000 ms.
                ChatWidget chatPanel1 = (ChatWidget) button1;
                DelegatingInputView messageInput1 = chatPanel1.inputField;
                long currentTime = GameContext.getInstance().getTimeMillis();
                long lastClickTime = this.lastUpdate;
                if (lastClickTime == Long.MIN_VALUE || currentTime - lastClickTime > 2000L) {
                    this.lastUpdate = currentTime;
                    CsvWriter inputBuffer1 = (CsvWriter) messageInput1.getText();
                    String inputText = inputBuffer1.toString();
                    // The input is cleared before handleCommand receives the text read from it.
                    messageInput1.setText(string);
                    chatPanel1.handleCommand(inputText);
                    NetworkComponentsProvider session = ClientState.session;
                    if (session != null) {
                        ServiceRegistry inventoryManager = (ServiceRegistry)session.iconProvider;
                        EarningsSummary pendingPurchase1 = inventoryManager.getPendingPurchase();
                        long delay = 0L;
                        // A delay is only computed while the widget is busy; a positive delay
                        // refreshes the cashier, and zero leaves it alone.
                        if (chatPanel1.busy) {
                            delay = AppHelpers.getUrlDelay(chatPanel1.localId, inputText, pendingPurchase1);
                        }
                        if (delay > 0L) {
                            inventoryManager.cashier.refresh();
                        }
                    }
                }
                return;
            }
        }
    }

    public ThrottledTextUpdate(BaseAction baseButton, byte kind) {
        super();
        this.kind = kind;
        this.target = baseButton;
        this.lastUpdate = Long.MIN_VALUE;
    }

    /** Enter in the text field sends its text, throttled as above (the screen's field, kind 1). */
    @Override
    public final void onEvent(ActionRecorder reason, KeyCode key, boolean cycling) {
        if (!cycling && KeyCode.isEnter(key)) {
            this.flushUpdate();
        }
    }

    @Override
    public final void onFinish() {
        // Edits need no handling: the text is read from the field when it is sent.
    }
}
