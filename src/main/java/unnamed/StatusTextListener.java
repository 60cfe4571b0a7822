package unnamed;

public final class StatusTextListener implements StringCallback, CountListener {
	public final byte kind;
	public final Panel owner;

	public StatusTextListener(final Panel chatPanelView, final byte kind) {
		this.kind = kind;
		this.owner = chatPanelView;
	}

	// Forwards the message unless the filter accepts it
	@Override
	public final void onMessage2(final String string) {
		switch (this.kind) {
			case 0 -> {
				final Panel chatPanelView = this.owner;
				if (!chatPanelView.chatSource.getFilter().accept(string)) {
					chatPanelView.listener.onMessage2(string);
				}
			}
			default -> {
				final Panel chatPanelView2 = this.owner;
				if (!chatPanelView2.chatSource.getFilter().accept(string)) {
					chatPanelView2.listener.onMessage2(string);
				}
			}
		}
	}

	@Override
	public final void onCount(final int count) {
		final Panel owner = this.owner;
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
		final Panel panel = owner;
		panel.chatInput.sendMessage(type, message);
	}
}
