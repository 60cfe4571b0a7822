/*
 * Fills a fixed-colour rectangle under the text field holder's inherited highlight.
 */
package unnamed;

public final class HighlightPanel extends TextFieldHolder {
	@Override
	public final void renderHighlight(Canvas canvas) {
		// The fill runs before super, so the inherited highlight draws over it.
		canvas.fillRect(-8.0F, 4.0F, this.getWidth() + 8, this.getHeight() - 4, -14277082);
		super.renderHighlight(canvas);
	}

	public HighlightPanel(BoardPanelView owner, String labelText) {
		super(owner, labelText);
	}
}
