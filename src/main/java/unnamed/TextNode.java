package unnamed;

public final class TextNode implements Resolver, CompletionCallback, ValueHolder6 {
	
	public String text;
	
	public final byte kind;
	
	public TextNode(final String text, final byte kind) {
		this.kind = kind;
		this.text = text;
	}


	@Override
	public Object resolve(final Constants key) {
		// Both branches give the same result: only DEFAULT_KEY resolves to the text, and any other
		// key gives null.
		switch (kind) {
		case (byte) 1:
			return key == Constants.DEFAULT_KEY ? text : null;
		default:
			return key == Constants.DEFAULT_KEY ? text : null;
		}
	}


	public String prefixWithDash(final String source) {
		return Strings.builder(source, "-").append(text).toString();
	}


	@Override
	public Constants key() {
		switch (kind) {
		default:
			return Constants.DEFAULT_KEY;
		}
	}


	@Override
	public boolean equals(final Object comparison) {
		// Kinds 5 and 6 compare by identity. The other kinds use the inherited equals.
		switch (kind) {
		default:
			return super.equals(comparison);
		case (byte) 5:
			return this == comparison;
		case (byte) 6:
			return this == comparison;
		}
	}
	
	
	@Override
	public Object getValue() {
		switch (kind) {
		default:
			return text;
		}
	}


	/** As the action of a "Copy to Clipboard" item, the text goes onto the clipboard. */
	@Override
	public void onComplete() {
		final GameUtils manager = GameContext.getInstance().getClipboard();
		manager.postText(text);
	}
	
	
	@Override
	public String toString() {
		// Kinds 5 and 6 show the text translated for the current locale, kind 8 wraps it in angle
		// brackets, and other kinds use the inherited toString.
		switch (kind) {
		default:
			return super.toString();
		case (byte) 6:
			return LogSettings.logger.translate(AppLocale.getCurrent(), text);
		case (byte) 5:
			return LogSettings.logger.translate(AppLocale.getCurrent(), text);
		case (byte) 8:
			return "<" + text + ">";
		}
	}


	/**
	 * This constructor leaves text null.
	 * The cashier builds the parameters of a purchase-token call with it and sets text to the
	 * token: kind 0 acknowledges the purchase, kind 2 consumes it (BillingConnection; TaskRunnable
	 * kind 4 is the consume timeout).
	 */
	public TextNode(final byte kind) {
		this.kind = kind;
	}

}
