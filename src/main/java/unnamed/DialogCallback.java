package unnamed;

/**
 * The listener that a launcher gives to the dialog page it opens: the dialog's handler (a
 * CommandHandler of the page's kind) reads the input and hands it to the caller's callback, which
 * is the payload of ref. The kinds are the launcher's: 8 the resize dialog (a Consumer2 gets the
 * width and height), 9 the offset dialog (a PositionListener) and 26 the text entry page (a
 * MessageListener).
 */
public final class DialogCallback {
	public final byte kind;
	/** The PageLauncher that shows the dialog; its payload is the caller's callback. */
	public final Object ref;

	public DialogCallback(Object ref, byte kind) {
		this.kind = kind;
		this.ref = ref;
	}
}
