package unnamed;

/**
 * The view of one nation row (PlayerPanelAdapter), as the row takes it from the shared registry
 * (PlatformHolder.get(KEY)) and wraps it: the view holds the panel that shows the nation. The
 * code shows no builder of the view, so KEY is the concrete view's, set where that view's
 * provider is registered.
 */
public abstract class InvestigationView extends CoinsScreenBase {
	/** The key that the rows take the view from the shared registry by. */
	public static GameUtil KEY;

	/** The panel that shows the row's nation. */
	public final InvestigationPanel panel;

	protected InvestigationView(Context4 context, byte kind, InvestigationPanel panel) {
		super(context, kind);
		this.panel = panel;
	}
}
