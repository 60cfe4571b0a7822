package unnamed;

public abstract class CoinsScreenBase extends DelegatingWrapper
{
    /** The context that the screen was built in (its delegate), under the name its builders read it by. */
    public final Object context;

    /**
     * The two marks of a screen that shows whether a player was seen lately: KindedTask kind 1 shows
     * the online one while the last-seen time is under a minute old, the offline one otherwise.
     */
    public BaseWidget onlineIndicator;

    public BaseWidget offlineIndicator;

    public CoinsScreenBase( Object o, byte b )
    {
        super( o, b );
        this.context = o;
    }

    /**
     * The screens that are one content give it here, or under getView, getRootView, getRoot,
     * getContentView, content or createContentOnce; the screens that fill a layer (see showAt)
     * have none, and asking them fails.
     */
    public Content getContent()
    {
        return getView();
    }

    public Content getView()
    {
        return getRootView();
    }

    /** The screen's root panel: its content, unless the screen names its root panel itself. */
    public Content getRootPanel()
    {
        return getContent();
    }

    public Content getRootView()
    {
        return getRoot();
    }

    public Content getRoot()
    {
        return getContentView();
    }

    public Content getContentView()
    {
        return content();
    }

    public Content content()
    {
        return createContentOnce();
    }

    public Content createContentOnce()
    {
        throw new UnsupportedOperationException( getClass().getName() + ".getContent" );
    }

    /**
     * Asks for the screen's content to be laid out again, as the map editor's screen is once the
     * account it shows has changed (TaggedCallback4); like getContent, it fails on a screen that
     * has no content of its own.
     */
    public void invalidate()
    {
        getContent().requestLayout();
    }

    /**
     * Brings the screen up to date after what it shows has changed, as a page holder asks of its
     * view once new data came in (SwitchCallback's game info): by default its content is laid out
     * again (invalidate); screens that reload data of their own override it.
     */
    public void refresh()
    {
        invalidate();
    }

    /**
     * Shows the screen on the app, centred on (x, y): the screen's hook puts its panels on the app.
     * Callers name this entry showAt, render, show, buildView, addView, populateDialog or
     * buildContent.
     */
    public void showAt( CompositeWidget app, int x, int y )
    {
        render( (TextLayout2) app, x, y );
    }

    /** The same entry for a layer that is not the app: a widget's parent or content. */
    public void drawAt( TextLayout2 layer, int x, int y )
    {
        render( layer, x, y );
    }

    public void showAt( TextLayout2 layer, int x, int y )
    {
        render( layer, x, y );
    }

    public final void render( CompositeWidget app, int x, int y )
    {
        showAt( app, x, y );
    }

    public final void show( CompositeWidget app, int x, int y )
    {
        showAt( app, x, y );
    }

    public final void buildView( CompositeWidget app, int x, int y )
    {
        showAt( app, x, y );
    }

    public final void addView( CompositeWidget app, int x, int y )
    {
        showAt( app, x, y );
    }

    public final void populateDialog( CompositeWidget app, int x, int y )
    {
        showAt( app, x, y );
    }

    public final void buildContent( CompositeWidget app, int x, int y )
    {
        showAt( app, x, y );
    }

    // The screens name their hook in many ways, on the layer as a TextLayout2 or as a UiHost (the
    // app is both). Each hook below hands the layer on to the next, so the one that a screen
    // overrides is reached; after the last comes attach, the coins panel.

    public void render( TextLayout2 layer, int x, int y )
    {
        addContent( layer, x, y );
    }

    public void addContent( TextLayout2 layer, int x, int y )
    {
        addTo( layer, x, y );
    }

    public void addTo( TextLayout2 layer, int x, int y )
    {
        addView( layer, x, y );
    }

    public void addView( TextLayout2 layer, int x, int y )
    {
        attachTo( layer, x, y );
    }

    public void attachTo( TextLayout2 layer, int x, int y )
    {
        build( layer, x, y );
    }

    public void build( TextLayout2 layer, int x, int y )
    {
        buildContent( layer, x, y );
    }

    public void buildContent( TextLayout2 layer, int x, int y )
    {
        buildView( layer, x, y );
    }

    public void buildView( TextLayout2 layer, int x, int y )
    {
        draw( layer, x, y );
    }

    public void draw( TextLayout2 layer, int x, int y )
    {
        drawContent( layer, x, y );
    }

    public void drawContent( TextLayout2 layer, int x, int y )
    {
        drawOverlay( layer, x, y );
    }

    public void drawOverlay( TextLayout2 layer, int x, int y )
    {
        layout( layer, x, y );
    }

    public void layout( TextLayout2 layer, int x, int y )
    {
        layoutChildren( layer, x, y );
    }

    public void layoutChildren( TextLayout2 layer, int x, int y )
    {
        layoutContent( layer, x, y );
    }

    public void layoutContent( TextLayout2 layer, int x, int y )
    {
        layoutContents( layer, x, y );
    }

    public void layoutContents( TextLayout2 layer, int x, int y )
    {
        onAction( layer, x, y );
    }

    public void onAction( TextLayout2 layer, int x, int y )
    {
        onAttach( layer, x, y );
    }

    public void onAttach( TextLayout2 layer, int x, int y )
    {
        onLayout( layer, x, y );
    }

    public void onLayout( TextLayout2 layer, int x, int y )
    {
        onOpen( layer, x, y );
    }

    public void onOpen( TextLayout2 layer, int x, int y )
    {
        onProcess( layer, x, y );
    }

    public void onProcess( TextLayout2 layer, int x, int y )
    {
        onShow( layer, x, y );
    }

    public void onShow( TextLayout2 layer, int x, int y )
    {
        onShown( layer, x, y );
    }

    public void onShown( TextLayout2 layer, int x, int y )
    {
        paint( layer, x, y );
    }

    public void paint( TextLayout2 layer, int x, int y )
    {
        paintContent( layer, x, y );
    }

    public void paintContent( TextLayout2 layer, int x, int y )
    {
        populate( layer, x, y );
    }

    public void populate( TextLayout2 layer, int x, int y )
    {
        populateDialog( layer, x, y );
    }

    public void populateDialog( TextLayout2 layer, int x, int y )
    {
        rejectVisual( layer, x, y );
    }

    public void rejectVisual( TextLayout2 layer, int x, int y )
    {
        showDialogs( layer, x, y );
    }

    public void showDialogs( TextLayout2 layer, int x, int y )
    {
        updateEnabledState( layer, x, y );
    }

    public void updateEnabledState( TextLayout2 layer, int x, int y )
    {
        render( ( UiHost ) layer, x, y );
    }

    public void render( UiHost layer, int x, int y )
    {
        addContent( layer, x, y );
    }

    public void addContent( UiHost layer, int x, int y )
    {
        addContents( layer, x, y );
    }

    public void addContents( UiHost layer, int x, int y )
    {
        addStatistics( layer, x, y );
    }

    public void addStatistics( UiHost layer, int x, int y )
    {
        addWindow( layer, x, y );
    }

    public void addWindow( UiHost layer, int x, int y )
    {
        buildContent( layer, x, y );
    }

    public void buildContent( UiHost layer, int x, int y )
    {
        buildPanel( layer, x, y );
    }

    public void buildPanel( UiHost layer, int x, int y )
    {
        buildUi( layer, x, y );
    }

    public void buildUi( UiHost layer, int x, int y )
    {
        buildView( layer, x, y );
    }

    public void buildView( UiHost layer, int x, int y )
    {
        draw( layer, x, y );
    }

    public void draw( UiHost layer, int x, int y )
    {
        drawContent( layer, x, y );
    }

    public void drawContent( UiHost layer, int x, int y )
    {
        execute( layer, x, y );
    }

    public void execute( UiHost layer, int x, int y )
    {
        layout( layer, x, y );
    }

    public void layout( UiHost layer, int x, int y )
    {
        layoutChildren( layer, x, y );
    }

    public void layoutChildren( UiHost layer, int x, int y )
    {
        layoutContent( layer, x, y );
    }

    public void layoutContent( UiHost layer, int x, int y )
    {
        onAction( layer, x, y );
    }

    public void onAction( UiHost layer, int x, int y )
    {
        onActivate( layer, x, y );
    }

    public void onActivate( UiHost layer, int x, int y )
    {
        onLayout( layer, x, y );
    }

    public void onLayout( UiHost layer, int x, int y )
    {
        onOpen( layer, x, y );
    }

    public void onOpen( UiHost layer, int x, int y )
    {
        onPurchase( layer, x, y );
    }

    public void onPurchase( UiHost layer, int x, int y )
    {
        onShow( layer, x, y );
    }

    public void onShow( UiHost layer, int x, int y )
    {
        paint( layer, x, y );
    }

    public void paint( UiHost layer, int x, int y )
    {
        populate( layer, x, y );
    }

    public void populate( UiHost layer, int x, int y )
    {
        populateResults( layer, x, y );
    }

    public void populateResults( UiHost layer, int x, int y )
    {
        present( layer, x, y );
    }

    public void present( UiHost layer, int x, int y )
    {
        showRedoPrompt( layer, x, y );
    }

    public void showRedoPrompt( UiHost layer, int x, int y )
    {
        attach( ( TextLayout2 ) layer, x, y );
    }

    /**
     * The delegate must be an IconLinkResolver; otherwise the cast throws. The resolved coin panel
     * and the settings page are linked both ways before the option panel is added.
     */
    public void attach(TextLayout2 transform, int toX, int panel)
    {
        GameCoinInfoPanel coinInfoPanel;
        SettingsPage settingsPage = new SettingsPage( coinInfoPanel = (GameCoinInfoPanel) ( (Context4) delegate ).getCachedFont( GameCoinInfoPanel.CODEC ) );
        coinInfoPanel.extraPanel = new ChatActionHandler( settingsPage, (byte) 25 );

        OptionPanel optionPanel = new OptionPanel( AppContext.themeFactory.newRoundedLayer(), null, null, null );
        optionPanel.title = LogSettings.logger.translate( "Coins[i18n]: Coins" );
        optionPanel.setContent( AppHelpers.createFilledBox( settingsPage, 500, 410 ) );
        // The settings page gets a holder of its own enclosing panel.
        settingsPage.callback = new PanelHolder( optionPanel );
        transform.add( optionPanel );
    }
}
