/*
 * Builds the report dialog once, in the constructor: a vertical list of a topic row, a screenshot
 * row and a description field. The list is filled into a 460 by 250 box inside a dialog with
 * Report and Cancel buttons. buildContent shows that dialog and disables its first button each
 * time. The popup router and the dialog listener both get this panel, and the listener also gets
 * the untranslated topic keys.
 */
package unnamed;

public final class ReportUserPanel extends BaseAction {

    public static final ScreenFactory5 CODEC = new ScreenFactory5((byte) 5);

    public final SelectBox topicList;

    public final ConfigPanel2 screenshotView;

    public final TextBuffer descriptionField;

    public final Dialog reportDialog;

    public NetworkComponentsProvider owner;

    public SessionState2 selection;

    /** The session the report is sent through, and the reported player; the menu that opens the panel sets them. */
    public NetworkComponentsProvider session;
    public SessionState2 reportedState;

    /** The topic list and the description field, under the names the opening menu clears them by. */
    public final SelectBox reasonBox;
    public final TextBuffer commentField;

    /** The dialog's filled content box, which the opening menu lays out again with the current theme (ActionTask4), as the Report Game dialog's contentView. */
    public final SizedContainer header;


    /**
     * Creates the panel for reporting a user.
     *
     * @param context engine context
     */
    public ReportUserPanel(Context4 context) {
        super(context, (byte) 9);
        BoxLayoutPanel list = AppHelpers.createVerticalBoxSpaced(8);
        // Untranslated keys. The select box lists their translations in this order, and the dialog
        // listener gets the same array, so an item's index matches its key's index.
        final String[] topics = new String[] {
                "Cheating[i18n]: Cheating",
                "BadBehavior[i18n]: Bad Behavior",
                "Spamming[i18n]: Spamming"
        };
        ListModel selectStyle = AppContext.theme.selectBoxStyle();
        this.topicList = new SelectBox(selectStyle, 16);
        // Cleared before filling, so the box holds exactly these three topics.
        this.topicList.clearItems();

        for (String topic : topics) {
            this.topicList.addItem(LogSettings.logger.translate(topic), (Drawable) null, (Drawable) null);
        }

        this.topicList.popupController = new EventRouter(this, (byte) 15);
        ((Context4) this.context).getClass();
        SelectionPanel labelStyle = AppContext.theme.labelStyle();
        // The label text is the translated key followed by ": ".
        String topicText = CacheStorage.appendTranslated(LogSettings.logger, "Topic[i18n]: Topic", new StringBuilder(), ": ");
        TextWidget2 topicLabel = new TextWidget2(labelStyle, topicText);
        // Each row is a 140-wide label cell, padded 8 on the left and centred vertically, next to
        // the row's widget. The screenshot row repeats this layout.
        Content[] topicRow = new Content[] {
                AppHelpers.createFixedWidthBox(
                        140,
                        AppHelpers.createLeftPaddingBox(
                                8,
                                AppHelpers.createLeftMiddleBox(
                                        AppHelpers.createColorBox(
                                                -2130706433,
                                                AppHelpers.createMarginBox(topicLabel.getCount(), topicLabel)
                                        )
                                )
                        )
                ),
                this.topicList
        };
        Object columnDefault = ColumnLayout.DEFAULT_OPTION_TYPE;
        list.addChild(new ColumnLayout(".-", topicRow, (byte) 1), false);
        MapScreen2 mapScreen = (MapScreen2) ((Context4) this.context).get(MapScreen2.FACTORY);
        // The view is built from these bounds, 0 and Integer.MAX_VALUE twice, with sizeLimit set
        // before construction.
        PanelState protocol = PanelState.of(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
        protocol.sizeLimit = 2097152L;
        this.screenshotView = new ConfigPanel2(mapScreen, protocol, false);
        // Marks the map screen dirty once the screenshot view has been built on it.
        mapScreen.dirty = true;
        ((Context4) this.context).getClass();
        SelectionPanel screenshotLabelStyle = AppContext.theme.labelStyle();
        String screenshotText = CacheStorage.appendTranslated(LogSettings.logger, "Screenshot[i18n]: Screenshot", new StringBuilder(), ": ");
        TextWidget2 screenshotLabel = new TextWidget2(screenshotLabelStyle, screenshotText);
        Content[] screenshotRow = new Content[] {
                AppHelpers.createFixedWidthBox(
                        140,
                        AppHelpers.createLeftPaddingBox(
                                8,
                                AppHelpers.createLeftMiddleBox(
                                        AppHelpers.createColorBox(
                                                -2130706433,
                                                AppHelpers.createMarginBox(screenshotLabel.getCount(), screenshotLabel)
                                        )
                                )
                        )
                ),
                AppHelpers.createLeftMiddleBox(this.screenshotView)
        };
        list.addChild(new ColumnLayout(".-", screenshotRow, (byte) 1), false);
        ((Context4) this.context).getClass();
        LabelPanel fieldStyle = AppContext.theme.textFieldStyle();
        // Starts empty, with 256 passed to TextBuffer. The hint is the translated prompt followed
        // by "...".
        this.descriptionField = new TextBuffer(fieldStyle, "", 256);
        this.descriptionField.setHint(LogSettings.logger.translate("DescribeTheIncident[i18n]: Describe the incident") + "...");
        list.addChild(this.descriptionField, true);
        // reasonBox and commentField are aliases of the same widgets, so clearing through either
        // name changes what the dialog shows.
        this.reasonBox = this.topicList;
        this.commentField = this.descriptionField;
        ((Context4) this.context).getClass();
        ThemeFactory theme = AppContext.theme;
        DialogNode dialogStyle = UiUtils.createStack(theme, theme);
        String title = LogSettings.logger.translate("ReportUser[i18n]: Report User");
        CharSequence[] buttons = new CharSequence[] {
                LogSettings.logger.translate("Report[i18n]: Report"),
                LogSettings.logger.translate("Cancel[i18n]: Cancel")
        };
        this.reportDialog = new Dialog(dialogStyle, title, buttons);
        this.reportDialog.listener = new DialogResultListener(this, topics, (byte) 6);
        // header is assigned inline, so it holds the very box the dialog shows.
        this.reportDialog.setContent(this.header = AppHelpers.createFilledBox(list, 460, 250));
    }

    @Override
    public final void buildContent(UiHost host, int width, int height) {
        Dialog dialog = this.reportDialog;
        host.show(dialog);
        // Report is the first button in the array, so index 0 disables it. This happens on every
        // show, even when the dialog is shown again.
        dialog.setButtonState(0, Enabled.DISABLED);
    }
}
