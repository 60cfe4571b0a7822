/*
 * Pending-maps screen: it builds a title panel once at construction and paints only that panel.
 * mapList is never read or set here.
 */
package unnamed;

public final class PendingMapsView extends BaseAction {

	public static final ComponentFactory5 TYPE = new ComponentFactory5((byte) 8);

	public ActionTask5 mapList;

	/**
	 * The title's label.
	 */
	public final OptionPanel titleLabel;

	public PendingMapsView(Context4 state) {
		super(state, (byte) 9);

		titleLabel = new OptionPanel(ActionHandler.skin.createWindowFactory(), null, null, null);
		// The title is translated once, when the view is built.
		titleLabel.title = Localizer.logger.translate("PendingMaps[i18n]: Pending Maps");
	}

	@Override
	public final void paint(UiHost g, int x, int y) {
		g.show(titleLabel);
	}
}
