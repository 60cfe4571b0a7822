package unnamed;

/**
 * The stat table screen that ComponentFactory4 code 6 builds on a context, a BaseAction screen of
 * kind 9 like its neighbours there (BalloonEditAction).
 */
public final class StatTablePanel extends BaseAction {
	/** The key that ComponentFactory4 code 6 reports: WidgetFactory3 variant 9 hands on to that code. */
	public static final WidgetFactory3 TYPE = new WidgetFactory3((byte) 9);

	public StatTablePanel(Object context, byte kind) {
		super(context, kind);
	}
}
