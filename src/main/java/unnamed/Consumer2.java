package unnamed;

public final class Consumer2
	implements Visitor {
	public MapHost host;
	/** The same editor as host, under the name the dialog callbacks read it by. */
	public final MapHost document;
	public final byte kind;

	@Override
	public final void visit(CanvasDocument document) {
		// Wraps the document in an EditAction before dispatching it to the host.
		host.dispatch(new EditAction(document));
	}

	public final void addItem(TintedSprite cell) {
		host.addItem(cell);
	}

	public final void addItems(TintedSprite... cells) {
		MapHost target = host;
		for (int i = 0; i < cells.length; i++) {
			TintedSprite cell = cells[i];
			target.addItem(cell);
		}
	}

	/**
	 * Selects the balloon an action made or changed, in place of the frames selected before.
	 */
	public final void setTool(BalloonPopup tool) {
		MapHost target = host;
		target.clearSelection();
		target.selectedBalloon = tool;
	}

	public Consumer2(MapHost host, byte kind) {
		this.kind = kind;
		this.host = host;
		this.document = host;
	}

	/**
	 * Leaves host null, so it must be set before any method here runs.
	 */
	public Consumer2() {
		kind = 0;
		document = null;
	}
}
