package unnamed;

/**
 * The coin choice for one sponsored place in the multiplayer setup form: the amount picker over a
 * ScrollableHeaderScreen that the form looks up by its FACTORY key, as the event editor builds its
 * prize pickers (EventSettingsPanel: PlayerSetupScreen kind 1, an "N/A" text item, then the 16
 * AMOUNT_STEPS). The setup form reads the choice back by the selected index.
 */
public final class GameFilterList extends PlayerSetupScreen {

	public GameFilterList(ScrollableHeaderScreen screen, byte kind) {
		super(screen, kind);
	}

	/** A plain text entry, such as the leading "N/A". */
	public final void addLabel(String label) {
		addTextItem(label);
	}

	public final void select(int index) {
		selectItem(index);
	}

	public final int selectedIndex() {
		return getCount();
	}
}
