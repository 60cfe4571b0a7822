package unnamed;

public final class MenuPanel2 extends BaseAction {

	public static final ComponentFactory2 FACTORY = new ComponentFactory2((byte) 4);

	public GameHandle viewState;

	public Dialog content;

	public ConfigPanel2 model;
	public MultiListener2 layout;


	@Override
	public final void onAction(UiHost g, int dt, int scrollDelta) {
		// Opens the content dialog regardless of the input values.
		g.open(this.content);
	}

	public MenuPanel2(Object source, byte type) {
		super(source, type);
	}
}
