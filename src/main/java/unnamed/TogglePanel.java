package unnamed;

/**
 * The panel that ComponentFactory code 14 builds without a context, a BaseAction screen of kind 9
 * on the main context like the code-12 settings screen. Its key is Defaults2 kind 4 (Defaults2
 * kinds 1 to 5 are ComponentFactory codes 11 to 15).
 */
public final class TogglePanel extends BaseAction {
	/** The key that ComponentFactory code 14 reports. */
	public static final Defaults2 TYPE = new Defaults2((byte) 4);

	public TogglePanel() {
		super(AppContext.MAIN, (byte) 9);
	}
}
