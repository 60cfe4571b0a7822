package unnamed;

/**
 * GdxUtils under the name the dialog and formatting code calls its static helpers by
 * (Dialogs.formatText, Dialogs.showError, Dialogs.checkThread...); it adds nothing, so every
 * call lands in GdxUtils.
 */
public abstract class Dialogs extends GdxUtils {
	/**
	 * The waiting message of the matchmaking screen: one frame per line, which the screen cycles
	 * every 100 ms (AppContext.select, as the loading screen cycles its spinner frames). No text is
	 * shown in the code: one plain word, a single frame; plainest.
	 */
	public static final String MESSAGE = "Matchmaking";
}
