package unnamed;

public final class MenuPanel2 extends BaseAction {

	public static final ComponentFactory2 FACTORY = new ComponentFactory2((byte) 4);

	public GameHandle viewState;

	public Dialog content;

	public ConfigPanel2 model;
	public MultiListener2 layout;

	/**
	 * The link back to the page launcher that opened the editor: after a save its payload (the
	 * info screen's handler, when one is set) refreshes the players shown (TaskRunner2).
	 */
	public PlayerKickHandler listenerRef;


	@Override
	public final void onAction(UiHost g, int dt, int scrollDelta) {
		// Opens the content dialog regardless of the input values.
		g.open(this.content);
	}

	public MenuPanel2(Object source, byte type) {
		super(source, type);
	}
}
