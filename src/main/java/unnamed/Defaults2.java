package unnamed;

/**
 * Key of a screen type: the kind picks the factory that builds the screen, and that factory's
 * getType returns this key again (ScrollPanel.FACTORY is kind 0 and ComponentFactory code 10), or
 * the screen's other key where it has two (RemoveContentPanel: DEFAULT_TYPE and ROW_SPEC).
 */
public final class Defaults2 extends GameUtil {
	public final byte kind;

	/** Like the other keys, every instance passes 21 to the superclass. */
	public Defaults2(byte kind) {
		super((byte) 21);
		this.kind = kind;
	}

	@Override
	public final ScreenProvider getSettings() {
		switch (this.kind) {
			case 0: return new ComponentFactory((byte) 10);
			// Kinds 1 to 5 are ComponentFactory codes 11 to 15 in order: the badge cell of the settings
			// screen (its no-argument form) is code 12, the camera's root view code 15.
			case 2: return new ComponentFactory((byte) 12);
			case 4: return new ComponentFactory((byte) 14);
			case 5: return new ComponentFactory((byte) 15);
			case 30: return new SettingsScreenFactory((byte) 1);
			case 6: return new ComponentFactory((byte) 16);
			case 7: return new ComponentFactory((byte) 17);
			case 9: return new ComponentFactory((byte) 18);
			// Between kinds 9 (code 18) and 11 (code 20): the code-19 screen, the mutual connection panel
			// (MutualConnectionPanel.TYPE), which ComponentFactory names ReportPanel.
			case 10: return new ComponentFactory((byte) 19);
			case 11: return new ComponentFactory((byte) 20);
			case 12: return new ComponentFactory((byte) 21);
			case 13: return new LobbyHandlerFactory((byte) 21);
			case 14: return new ComponentFactory((byte) 22);
			case 15: return new ComponentFactory((byte) 23);
			case 17: return new SubScreenFactory((byte) 17);
			case 21: return new ComponentFactory((byte) 25);
			case 23: return new ComponentFactory((byte) 26);
			case 24: return new ComponentFactory((byte) 27);
			// Between kinds 24 (code 27) and 26 (code 29): the code-28 screen, the shop item editor
			// (PurchaseEditorScreen.KEY), which ComponentFactory names ExtraPanel.
			case 25: return new ComponentFactory((byte) 28);
			// The product editor (ProductEditorPanel.PRODUCT_TYPE, PopupScreen.showMap) and the
			// bargains page (ProductsBargainsPage.LAYOUT_SPEC, the admin screen) are built under
			// ComponentFactory codes past 29.
			case 27: return new ComponentFactory((byte) 30);
			case 29: return new ComponentFactory((byte) 31);
			// ComponentFactory builds ItemEditForm for every code past its last case.
			case 26: return new ComponentFactory((byte) 29);
			default:
				throw new IllegalStateException("No screen factory for kind " + this.kind);
		}
	}
}
