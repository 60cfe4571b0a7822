/*
 * Positioned layer carrying an untyped payload and exposing its owner as a ChatPanel.
 */
package unnamed;

public final class OwnerHolder extends PositionedLayer {

	public Object payload;

	public OwnerHolder(CoinsScreenBase g) {
		super(g);
	}

	public final ChatPanel getOwnerPanel() {
		// The owner must be both a GameHolder and a ChatPanel, or this throws ClassCastException.
		return (ChatPanel) (GameHolder) owner;
	}

}
