package unnamed;

/**
 * The screen that the map selection overlay belongs to (MapSelectionOverlay.screen): once the
 * overlay's selection is applied to its setup dialog, the screen's display shows that dialog
 * (UiActionTask kind 4). Nothing makes such a screen yet.
 */
public abstract class Server extends CoinsScreenBase {
	/**
	 * Shows the setup dialog; the game's dialogs (SizedDialog) are shown through the UI application,
	 * as GameController.openScreen shows its settlement screens.
	 */
	public UiApplication display;

	public Server(Object context, byte kind) {
		super(context, kind);
	}
}
