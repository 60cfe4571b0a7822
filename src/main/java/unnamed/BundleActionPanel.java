/*
 * Builds a dialog of admin actions for one bundle: a block of explanatory text above a filler, and
 * four buttons for Inspect, Approve, Reject and Delete. Button presses go to a CommandHandler of
 * kind 15 that is given this panel. The dialog does not set the public fields bundleList,
 * bundleDetails, actionPanel, listener, service and request, so other code must fill them.
 */
package unnamed;

public final class BundleActionPanel extends BaseAction {
	public static final ComponentFactory5 FACTORY = new ComponentFactory5((byte) 3);
	public static final ComponentFactory5 TYPE = FACTORY;
	
	public ActionTask5 bundleList;
	public PackDataSource bundleDetails;
	public TrackedObject actionPanel;
	/** The handler that the bundle list sets when it opens the panel. */
	public TaskHandler listener;
	/** The bundle service that approvals and rejections go to. */
	public BundleService service;
	/** The bundle the actions apply to. */
	public Coordinates request;
	
	public final Dialog dialog;

	public BundleActionPanel(IconLinkResolver resolver) {
		super(resolver, (byte) 9);
		
		BoxLayoutPanel container = AppHelpers.createGroup(8);
		container.addChild(new TextWidget2(
                AppContext.instance.getTextFont(),
                "Below are your admin-options to handle bundles uploaded by other others. Please note that"
                + " [Delete] will only delete the map locally on your computer and has no effect on the"
                + " approval process.\n\nIMPORTANT: Please make sure that maps you approve are solid in"
                + " design! Removing and re-adding maps can cause problems, e.g. crashes."), false);
		container.addChild(AppHelpers.createFiller(), true);
		
		dialog = new Dialog(
				UiUtils.dialogStyle(AppContext.instance, AppContext.instance));
		dialog.title = LogSettings.logger.getTranslation("BundleAction[i18n]: Bundle Action");
		// The text and filler are placed in a fixed 500 by 240 area, whatever the text length.
		dialog.setContent(AppHelpers.withSize(container, 500, 240));
		dialog.setTexts(new CharSequence[]{
				LogSettings.logger.getTranslation("Inspect[i18n]: Inspect"),
				LogSettings.logger.getTranslation("Approve[i18n]: Approve"),
				LogSettings.logger.getTranslation("Reject[i18n]: Reject"),
                LogSettings.logger.getTranslation("Delete[i18n]: Delete")
		});
		// The indexes follow the order of the setTexts array. Only Inspect, Approve and Reject get
		// the highlighted state; Delete at index 3 keeps its default state.
		dialog.setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
		dialog.setChildState(1, Enabled.ENABLED_HIGHLIGHTED);
		dialog.setChildState(2, Enabled.ENABLED_HIGHLIGHTED);
		// A single handler receives the presses for all four buttons, and it is constructed with
		// this panel.
		dialog.listener = new CommandHandler(this, (byte) 15);
	}
	
	@Override
	public final void addContent(TextLayout2 layout, int w, int h) {
		layout.add(dialog);
	}
}
