package unnamed;

/**
 * Shows its dialog on each layout pass, whatever the size given.
 */
public final class RenderPanel extends BaseAction {

	public static final StageFactory2 FACTORY = new StageFactory2((byte) 15);
	public static final StageFactory2 KEY = FACTORY;

	public Dialog dialog;
	public EmailField emailField;
	public Session session;
	public ActionDispatcher5 dialogHost;
	/** The network components whose notification settings the panel binds (ScreenCommand.bindItem). */
	public NetworkComponentsProvider provider;
	/** What closing the panel runs (ScreenCommand kind 9 sets a ScreenTask of kind 6). */
	public ScreenTask closeAction;

	@Override
	public final void onLayout(UiHost host, int width, int height)
	{
		// width and height are not used.
		host.show(this.dialog);
	}

	public RenderPanel(Object owner, byte kind) {
		super(owner, kind);
	}

}
