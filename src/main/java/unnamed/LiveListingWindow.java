package unnamed;

public final class LiveListingWindow extends CoinsScreenBase {
    public final AlignedLayout layout;
    public final OptionPanel panel;
    public static final StageFactory2 DEFAULT_STYLE = new StageFactory2((byte) 4);
    /**
     * The context the window was built in, under the name that opening a transaction's listing
     * builds the lobby table from (ScreenCommand.openTransaction).
     */
    public final Context4 services;

    public LiveListingWindow(Context4 stage) {
        super(stage, (byte) 9);
        this.services = stage;
        this.layout = AppHelpers.createEmptyAlignBox();
        this.panel = new OptionPanel(AppContext.instance.getSkin(), null, null, null);
        this.panel.title = LogSettings.logger.translate("LIVEListing[i18n]: LIVE Listing");
        this.panel.setContent(AppHelpers.createAlignedBox(450, 600, 10, this.layout));
    }

    @Override
    public final void onLayout(TextLayout2 host, int width, int height) {
        host.add(this.panel);
    }
}
