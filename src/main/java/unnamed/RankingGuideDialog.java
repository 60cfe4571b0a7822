/*
 * Guide dialog whose titled, scrollable panel is built once in the constructor; every buildContent
 * call shows that same panel and ignores the preferred size.
 */
package unnamed;

public final class RankingGuideDialog extends BaseAction
{
    public static final ChannelOp DEFAULT_STYLE = new ChannelOp((byte) 5);

    public GuideCloseHandler closeHandler;
    /**
     * Built during field initialisation, before the constructor body sets its title and content.
     */
    public final OptionPanel guideContent = new OptionPanel(AppContext.current.newRoundedLayer(), null, null, null);

    public RankingGuideDialog(Context4 context)
    {
        super(context, (byte) 9);
        guideContent .    title =
        Localizer.logger.translateDefault("RankingGuide[i18n]: Ranking Guide");

        RankingHelpHandler guideContentView = new RankingHelpHandler(this, (byte) 21);
        // Fixed 480 by 600 box, with 10 as the last value.
        guideContent.setContent(UiFactory.createAlignedBox(480, 600, 10, PlayerSetupScreen.createScrollable(guideContentView, true)));
    }

    @Override
    public void buildContent(UiHost host,
                             int windowPrefWidth, int windowPrefHeight)
    {
        host.show(this.guideContent);
    }
}
