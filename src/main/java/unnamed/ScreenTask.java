package unnamed;

/**
 * What closing a profile screen's render panel runs (RenderPanel.closeAction): ScreenCommand kind 9
 * sets one of kind 6 on the command that shows the panel. Nothing reads the panel's close action
 * yet, so no code runs it.
 */
public final class ScreenTask {
	public final ScreenCommand owner;
	public final byte kind;

	public ScreenTask(ScreenCommand owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}
}
