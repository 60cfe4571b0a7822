/*
 * Builds the dialog for creating a drawable: a format select box listing each image type and then
 * a custom entry, plus text fields for width and height. A hint label and three labelled rows are
 * stacked in a vertical box, padded to 400 by 230, and set as the content of a dialog with Create
 * and Cancel buttons. layout only shows the finished dialog on the host.
 */
package unnamed;

public final class NewImageDialog extends BaseAction {
	public final SelectBox formatBox;
	public final Dialog dialog;
	public final TextBuffer heightField;
	public final TextBuffer widthField;
	public TaskDispatcher taskDispatcher;
	public static final WidgetFactory3 KIND = new WidgetFactory3((byte) 1);

	public NewImageDialog(Context4 context) {
		super(context, (byte) 9);
		BoxLayoutPanel content = UiFactory.createVerticalBox();
		ListModel formatStyle = ActionHandler.INSTANCE.newBoxLayer();
		formatBox = new SelectBox(formatStyle, ImageType.VALUES.length + 2);
		// The popup controller is attached before any items are added; it is refreshed further
		// down, once the first entry is selected.
		formatBox.popupController = new TaskDispatcher(this, (byte) 4);
		int j;
		for (j = 0; j < ImageType.VALUES.length; j++) {
			ImageType type = ImageType.VALUES[j];
			formatBox.addItemWithActions(type.toString(), null, null);
		}
		StringBuilder builder = new StringBuilder();
		// The custom entry is added after every image type, so it sits last in the list.
		formatBox.addItemWithActions(Formatter.formatLocalized(LogSettings.logger, "custom[i18n]: custom", builder, "..."), null, null);
		LabelPanel widthStyle = ActionHandler.INSTANCE.newCircleLayer();
		widthField = new TextBuffer(widthStyle, 16);
		LabelPanel heightStyle = ActionHandler.INSTANCE.newCircleLayer();
		heightField = new TextBuffer(heightStyle, 16);
		ExtendedFsView hintConfig = ActionHandler.INSTANCE.newSectionBlock();
		StyleSheet hintStyle = ActionHandler.INSTANCE.newGradientLayer();
		String hintText = LogSettings.logger.translateDefault("SelectTheImageTypeETC[i18n]: Select the image type.");
		ComponentHandle hintBox = UiFactory.createFourSidedBox(8, new Label(hintStyle, hintText));
		content.addChild(new DecoratedContainer(hintConfig, hintBox, (byte) 1), true);
		Spacer formatSpacer = UiFactory.createHorizontalSpacer(8);
		StyleSheet formatLabelStyle = ActionHandler.INSTANCE.newGradientLayer();
		String formatText = LogSettings.logger.translateDefault("Format[i18n]: Format");
		// Each row is an 8-wide spacer, a left-middle label and a 250-wide box. Width and height
		// use the same pattern, so all three rows match.
		Element2[] formatRow = new Element2[] {
			formatSpacer, UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, new Label(formatLabelStyle, formatText))),
			UiFactory.createFixedWidthBox(250, formatBox)
		};
		content.addChild(new ColumnLayout(".-.", formatRow, (byte) 1), false);
		Spacer widthSpacer = UiFactory.createHorizontalSpacer(8);
		StyleSheet widthLabelStyle = ActionHandler.INSTANCE.newGradientLayer();
		String widthText = LogSettings.logger.translateDefault("Width[i18n]: Width");
		Element2[] widthRow = new Element2[] {
			widthSpacer, UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, new Label(widthLabelStyle, widthText))),
			UiFactory.createFixedWidthBox(250, widthField)
		};
		content.addChild(new ColumnLayout(".-.", widthRow, (byte) 1), false);
		Spacer heightSpacer = UiFactory.createHorizontalSpacer(8);
		StyleSheet heightLabelStyle = ActionHandler.INSTANCE.newGradientLayer();
		String heightText = LogSettings.logger.translateDefault("Height[i18n]: Height");
		Element2[] heightRow = new Element2[] {
			heightSpacer, UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, new Label(heightLabelStyle, heightText))),
			UiFactory.createFixedWidthBox(250, heightField)
		};
		content.addChild(new ColumnLayout(".-.", heightRow, (byte) 1), false);
		// Selecting the first type before refreshTabs means the controller refreshes with a
		// selection already in place.
		formatBox.selectFirst();
		formatBox.popupController.refreshTabs();
		ThemeFactory colors = ActionHandler.INSTANCE;
		DialogNode dialogNode = UiUtils.dialogStyle(colors, colors);
		dialog = new Dialog(dialogNode);
		dialog.title = LogSettings.logger.translateDefault("CreateDrawable[i18n]: Create Drawable");
		dialog.setContent(UiFactory.createPaddingBox(content, 400, 230));
		dialog.setTexts(new CharSequence[] { LogSettings.logger.translateDefault("Create[i18n]: Create"),
			LogSettings.logger.translateDefault("Cancel[i18n]: Cancel") });
		// Create and Cancel presses go to a command handler that holds this action.
		dialog.listener = new CommandHandler(this, (byte) 9);
	}

	@Override
	public final void layout(UiHost host, int x, int y) {
		// Each layout call shows the same dialog instance that the constructor built.
		host.show(dialog);
	}

	/** The same panel factory, under the names other screens use. */
	public static final WidgetFactory3 KEY = KIND;
}
