package unnamed;

/**
 * The settings of the status row's slider, looked up on the context registry: a BaseAction screen
 * (the slider, a GameOptionsPanel, is built on it) with an active flag and the view that the row
 * hides while it is inactive.
 */
public final class PanelSettings extends BaseAction {
	/** Its key on the registry: no factory case that builds these settings is in the code. */
	public static GameUtil TYPE;

	public boolean active;
	public Element2 view;
}
