package unnamed;

/**
 * A pair of toggle buttons for the same action, one wide (with its label) and one compact; the
 * kind-2 binder (ViewBinder) shows the expanded one on a wide screen or when the client state forces
 * it, and the collapsed one otherwise or without a client. The binder's holder is this panel.
 */
public final class ButtonPanel {
	/** The wide button, shown on a wide screen or when forced expanded. */
	public ToggleButton expandedButton;
	/** The compact button, shown on a narrow screen and whenever no client is set. */
	public ToggleButton collapsedButton;

	public ButtonPanel(ToggleButton expandedButton, ToggleButton collapsedButton) {
		this.expandedButton = expandedButton;
		this.collapsedButton = collapsedButton;
	}
}
