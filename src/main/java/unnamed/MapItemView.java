package unnamed;

/**
 * The row of a SettingsPanel8 gradient editor: the start colour picker, the angle button and the
 * end colour picker side by side, the button taking the spare width.
 */
public final class MapItemView extends ColumnLayout {
	/** The editor whose pickers and button the row shows. */
	public final SettingsPanel8 owner;

	public MapItemView(SettingsPanel8 owner, Element2[] children) {
		super(".-.", children, (byte) 1);
		this.owner = owner;
	}
}
