package unnamed;

/**
 * The scroll mode that the results screen gives a table page once its rows are in
 * (BattleResultsScreen: {@code tablePanel.scrollMode = new TableScrollMode((byte) 13)}), a kinded value like
 * the screen's other kinded helpers. The first commit named it ScrollMode, the same name as the
 * NORM/ROLL/PUSH enum; what each kind does is not shown by any caller (TablePanel.scrollMode is not read).
 */
public final class TableScrollMode {

	/** The kind the caller passes. */
	public final byte kind;

	public TableScrollMode(byte kind) {
		this.kind = kind;
	}
}
