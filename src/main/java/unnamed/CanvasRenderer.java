package unnamed;

/**
 * Draws by showing its drawable dialog, ignoring the x and y position.
 */
public final class CanvasRenderer extends BaseAction {
	public static final ComponentFactory5 FACTORY = new ComponentFactory5((byte) 4);

	public PackDataSource service;
	public Dialog drawable;
	public TrackedObject item;
	/** The pack's name and listing state, as the dialog shows them each time it opens. */
	public final TextWidget2 stateLabel = new TextWidget2("");

	@Override
	public final void drawContent (UiHost w, int x, int y) {
		stateLabel.setText(item != null ? item.title + ": " + item.selection : null);
		w.show(drawable);
	}

	public CanvasRenderer (Object element, byte type) {
		super(element, type);
		// The admin's listing actions for the pack in item: Feature, then Reset to Normal; CommandHandler
		// kind 16 sends the choice through service (PackDataSource.setMode), and FeatureMapCallback
		// reloads this dialog when the pack service has answered. Neither choice closes the dialog, so it is
		// not modal: Escape closes it.
		drawable = new Dialog(UiUtils.createStack(AppContext.theme, AppContext.theme));
		drawable.title = LogSettings.logger.translate("Admin[i18n]: Admin");
		drawable.setContent(AppHelpers.createFilledBox(stateLabel, 320, 60));
		drawable.setTexts(new CharSequence[] { LogSettings.logger.translate("Feature[i18n]: Feature"), LogSettings.logger.translate("ResetToNormal[i18n]: Reset to Normal") });
		drawable.listener = new CommandHandler(this, (byte) 16);
		drawable.setModal(false);
	}
}
