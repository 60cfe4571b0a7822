package unnamed;

/**
 * The research panel of an invention list (ActionCommand kind 21, whose adapter holds it as its
 * panel): a click on an invention selects it here, and the list then enables the research button
 * when the player can research it.
 */
public final class ResearchPanel {
	/** The button that starts research of the selected invention. */
	public StateButton researchButton;
	/** The invention last selected in the list. */
	public Invention selected;

	/** Selects the invention that was clicked in the list. */
	public final void selectInvention(Invention invention) {
		this.selected = invention;
	}
}
