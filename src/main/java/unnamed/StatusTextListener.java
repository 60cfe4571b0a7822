/*
 * Adapts ChatPanel callbacks: strings the chat source's filter does not accept are passed to the
 * panel's listener, count changes update the panel's selectedIndex and banner text, and typed
 * messages go to chatInput.sendMessage.
 */
package unnamed;

public final class StatusTextListener implements StringCallback, CountListener {
	public final byte kind;
	public final ChatPanel owner;

	public StatusTextListener(final ChatPanel chatPanelView, final byte kind) {
		this.kind = kind;
		this.owner = chatPanelView;
	}

	// Forwards the message unless the filter accepts it
	@Override
	public final void onMessage2(final String string) {
		// Both kind values run identical code, so kind does not change what happens here.
		switch (this.kind) {
			case 0 -> {
				final ChatPanel chatPanelView = this.owner;
				if (!chatPanelView.chatSource.getFilter().accept(string)) {
					chatPanelView.listener.onMessage2(string);
				}
			}
			default -> {
				final ChatPanel chatPanelView2 = this.owner;
				if (!chatPanelView2.chatSource.getFilter().accept(string)) {
					chatPanelView2.listener.onMessage2(string);
				}
			}
		}
	}

	// Text handed to the chat view goes through the same filter as a typed message
	@Override
	public final void onText(final String string) {
		onMessage2(string);
	}

	@Override
	public final void onCountChanged(final int count) {
		final ChatPanel owner = this.owner;
		// A repeated count is ignored; e.g. 3 followed by 3 sets the banner once, and 0 shows an
		// ellipsis instead of a digit.
		if (count != owner.selectedIndex) {
			owner.selectedIndex = count;
			// count view
			if (count == 0) {
				owner.bannerView.setText(String.valueOf('…'));
			} else {
				owner.bannerView.setText(String.valueOf(count));
			}
		}
	}

	@Override
	public final void onMessage(final MessageType2 type, final String message) {
		final ChatPanel panel = owner;
		panel.chatInput.sendMessage(type, message);
	}
}
