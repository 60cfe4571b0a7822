package unnamed;

public final class PanelFactory2 extends TypeProvider2 {

	@Override
	public final DelegatingWrapper create(Context4 theContext) {
		return new ProfileHeaderScreen(PanelTypes.GAME_MENU_PANEL, null);
	}

	public PanelFactory2(byte b) {
		super(b);
	}

}
