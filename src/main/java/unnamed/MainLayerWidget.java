package unnamed;

public final class MainLayerWidget extends WidgetBinder {
	public final ChatPanel owner;

	public MainLayerWidget(ChatPanel owner, BoardScreen root) {
		super(root);
		this.owner = owner;
	}

	@Override
	public final void onInput(Canvas manager) {
		// Listeners go only to the MAIN mode screen; if it is not registered, input still reaches
		// the superclass.
		ChatPanel3 screen = (ChatPanel3) owner.modeScreens.entries.get(ScreenMode.MAIN);
		if(screen != null) screen.addListener(manager);
		super.onInput(manager);
	}

	/** Shows a status message on the chat board, tinted by its type (applyStyledText). */
	public final void sendMessage(MessageType2 type, String message) {
		applyStyledText(type, message);
	}
}
