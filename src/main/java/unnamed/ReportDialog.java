/*
 * Builds a coins screen page of kind 9 whose content is a single row: a "Report Game:" caption
 * beside a 140-wide Report button that shows the report icon. The button's action is a Listener2
 * of kind 6 on this dialog, and getContent returns the vertical box holding the row.
 */
package unnamed;

public final class ReportDialog extends CoinsScreenBase
{
    /**
     * A shared TaskFactory of kind 2, created once when the class loads.
     */
    public static final TaskFactory FACTORY;
    
    static
    {
        FACTORY = new TaskFactory((byte)2);
    }
    
    public PurchaseRequester report;
    /** The game screen the report is about (UiActionTask kind 28). */
    public ScreenRef screenRef;
    /** The texts of the report reasons, indexed by a report's reason (ResultDispatcher). */
    public String[] reasons;
    public final BoxLayoutPanel content;

    public ReportDialog(final IconLinkResolver view)
    {
        super(view, (byte)9);
        // Children of the content box are spaced by 4. Only the report row is added, and
        // getContent returns this same instance every time.
        content = AppHelpers.createVerticalBoxSpaced(4);

        final IconLabelView bulletIcon = AppContext.ui.getReportIcon();
        final String msg3 = TextFormat.translateWithSuffix(LogSettings.logger, "Report[i18n]: Report", new StringBuilder(), "...");
        final Button reportBtn = new Button(bulletIcon, msg3, null, null);
        reportBtn.action = new Listener2(ReportDialog.this, (byte)6);

        final String msg4 = TextFormat.translateWithSuffix(LogSettings.logger, "ReportGame[i18n]: Report Game", new StringBuilder(), ":");
        final TextWidget2 reportGameText = new TextWidget2(msg4);

        final Content[] px = {GameUtils2.styleLabel(reportGameText, -2130706433, 12), AppHelpers.createFixedWidthBox(140, reportBtn)};
        final GameDisplayOptionsPanel reportPanel = new GameDisplayOptionsPanel("-.", px, (byte)1);
        content.addChild(reportPanel, false);
    }

    @Override
    public final Content getContent()
    {
        return content;
    }
}
