package unnamed;

public abstract class CoinsScreenBase extends DelegatingWrapper
{
    public CoinsScreenBase( Object o, byte b )
    {
        super( o, b );
    }

    public abstract Content getContent();

    /**
     * The delegate must be an IconLinkResolver; otherwise the cast throws. The resolved coin panel
     * and the settings page are linked both ways before the option panel is added.
     */
    public void attach(TextLayout2 transform, int toX, int panel)
    {
        GameCoinInfoPanel coinInfoPanel;
        SettingsPage settingsPage = new SettingsPage( coinInfoPanel = (GameCoinInfoPanel) ( (Context4) delegate ).resolve( GameCoinInfoPanel.KEY ) );
        coinInfoPanel.extraPanel = new ChatActionHandler( settingsPage, (byte) 25 );

        OptionPanel optionPanel = new OptionPanel( AppContext.themeFactory.newRoundedLayer(), null, null, null );
        optionPanel.title = LogSettings.logger.translate( "Coins[i18n]: Coins" );
        optionPanel.setContent( AppHelpers.createFilledBox( settingsPage, 500, 410 ) );
        // The settings page gets a holder of its own enclosing panel.
        settingsPage.callback = new PanelHolder( optionPanel );
        transform.add( optionPanel );
    }
}
