package unnamed;

/**
 * The detail panel that ScreenFactory9 code 26 (and ComponentFactory code 11) builds on a context,
 * a BaseAction screen of kind 9 like its neighbours there (ListPanel, EnterPanel, ConfigPanel).
 * The timeline panel holds one and reads the shown value from it (AcceptRejectPrompt).
 */
public final class DetailPanel extends BaseAction {
	/** The key that ScreenFactory9 code 26 reports: ComponentFactory3 variant 12 hands on to that code. */
	public static final ComponentFactory3 TYPE = new ComponentFactory3((byte) 12);

	/** The value the panel shows (a colour panel where the timeline panel reads it). */
	public Object value;

	public DetailPanel(final IconLinkResolver context) {
		super(context, (byte) 9);
	}
}
