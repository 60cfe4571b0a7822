package unnamed;

/**
 * The "Report Game" dialog of the game's report section (ReportDialog): a reason and a
 * description of at least 50 characters. Report stays disabled until a reason is picked
 * (ActionHandler7.refreshState); the dialog listener (DialogResultListener mode 3) checks the
 * description and sends the report on the game.
 */
public final class ReportGameDialog extends BaseAction {

    public static final TaskFactory DEFAULT_LAYOUT = new TaskFactory((byte) 3);

    /** The reasons, under the names that the dialog's listeners read them by. */
    public final SelectBox reasonSelect;
    public final SelectBox reasonList;
    /** The description, under the names that the listeners read it by. */
    public final TextBuffer commentField;
    public final TextBuffer description;
    /** The dialog, under the names that the listeners read it by. */
    public final Dialog reportDialog;
    public final Dialog dialog;
    /**
     * The dialog's content (the reason list and the description in a 460 by 250 box); the report
     * section re-themes it each time the shared dialog is opened again (Listener2 kind 6).
     */
    public final SizedContainer contentView;

    public NetworkComponentsProvider session;
    /** The reporting player. */
    public MapTexture player;
    /** The game that is reported, and its handle, which the report is sent on. */
    public PurchaseRequester report;
    public GameHandle gameId;

    public ReportGameDialog(Context4 context) {
        super(context, (byte) 9);
        BoxLayoutPanel list = AppHelpers.createVerticalBoxSpaced(8);
        // The untranslated keys are given to the dialog listener, in the order of the list items.
        String[] reasons = new String[] {
                "Cheating[i18n]: Cheating",
                "BadBehavior[i18n]: Bad Behavior",
                "Spamming[i18n]: Spamming"
        };
        this.reasonSelect = this.reasonList = new SelectBox(AppContext.theme.selectBoxStyle(), 16);
        this.reasonSelect.clearItems();
        for (String reason : reasons) {
            this.reasonSelect.addItem(LogSettings.logger.translate(reason));
        }
        this.reasonSelect.popupController = new ActionHandler7(this, (byte) 26);
        list.addChild(this.reasonSelect, false);

        // The description starts empty and holds at most 256 characters.
        this.commentField = this.description = new TextBuffer(AppContext.theme.textFieldStyle(), 256);
        this.commentField.setHint(LogSettings.logger.translate("DescribeTheIncident[i18n]: Describe the incident") + "...");
        list.addChild(this.commentField, true);

        String title = LogSettings.logger.translate("ReportGame[i18n]: Report Game");
        CharSequence[] buttons = new CharSequence[] {
                LogSettings.logger.translate("Report[i18n]: Report"),
                LogSettings.logger.translate("Cancel[i18n]: Cancel")
        };
        // Button 0 is Report and button 1 is Cancel.
        this.reportDialog = this.dialog = new Dialog(BrushFactory.createDialogStyle(AppContext.theme, AppContext.theme), title, buttons);
        this.reportDialog.listener = new DialogResultListener(this, reasons, (byte) 3);
        this.contentView = AppHelpers.createFilledBox(list, 460, 250);
        this.reportDialog.setContent(this.contentView);
    }

    @Override
    public final void buildContent(UiHost host, int width, int height) {
        // The report goes on the game that the report section was opened for.
        this.gameId = this.report != null ? this.report.handle : null;
        host.show(reportDialog);
        // Report is disabled each time the dialog is shown, until a reason is picked.
        reportDialog.setButtonState(0, Enabled.DISABLED);
    }
}
