package unnamed;

/**
 * Builds the screen for a kind that a ScreenFactory or ComponentFactory5 key hands out;
 * getType gives back the key of the same screen, so both switches use the same case numbers. Kinds
 * 9 and 16 (ScreenFactory keys 18 and 25) are the two context-only screens that nothing else
 * builds, LegendPanel and SettingsPanel; kind 27 (ComponentFactory5 key 23,
 * TaggedValue.defaultCodec) is the competition dashboard's join panel, kind 28 (ComponentFactory5
 * key 25) the multiplayer hub's notifications setup screen. Kind 30 (ScreenFactory key 30) is the pack browser,
 * kind 31 (ScreenFactory key 31) the promo code dialog.
 */
public final class ElementFactory4 implements ScreenProvider {
    public final byte kind;

    public ElementFactory4(byte kind) {
        this.kind = kind;
    }

    @Override
    public final GameUtil getType() {
        return switch (this.kind) {
            case 0 -> AccessStatisticsPanel.FACTORY;
            case 1 -> LogReviewPanel.DEFAULT_STYLE;
            case 2 -> ConnectionStatusWidget.PROTOTYPE;
            case 3 -> DebugScreen.SCREEN_FACTORY;
            case 4 -> LayoutScreen.DEFAULT_CONFIG;
            case 5 -> ChatSendPanel.TYPE;
            case 6 -> MapCache.DEFAULT_CACHE;
            case 7 -> GuidePanel.STYLE;
            case 8 -> ServerDataLoadingPanel.LOADING_STYLE;
            case 9 -> LegendPanel.FACTORY;
            case 10 -> AdminPanel.TYPE_ID;
            case 11 -> AdminControllerView.CODEC;
            case 12 -> SettingsScreen3.SETTINGS_TYPE;
            case 13 -> GiftPanel.SPEC;
            case 14 -> ComponentHolder.TYPE;
            case 15 -> StatusPanel3.LABEL_TYPE;
            case 16 -> SettingsPanel.DEFAULT_STYLE;
            case 17 -> ChartPanel.FACTORY;
            case 18 -> NotificationPrompt.factory;
            case 19 -> CanvasRenderer.FACTORY;
            case 20 -> LoadingScreen2.FACTORY;
            case 21 -> PendingMapsView.TYPE;
            case 22 -> ConfirmDialogPanel.FACTORY;
            case 23 -> BundleUploadScreen.FACTORY;
            case 24 -> TypedRootView.TYPE;
            case 25 -> PanelModel.TYPE;
            case 26 -> PasswordDialog.FACTORY;
            case 27 -> JoinPanel.TYPE;
            case 28 -> DefaultConfigHolder.DEFAULT;
            case 29 -> EventInfoPanel.LOGGER;
            case 30 -> PackBrowserScreen.FACTORY;
            case 31 -> PromoCodeDialog.FACTORY;
            default -> throw unknownKind();
        };
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        // Screens built from an Object and a kind take the context and the screen kind 9.
        return switch (this.kind) {
            case 0 -> new AccessStatisticsPanel(context);
            case 1 -> new LogReviewPanel(context);
            case 2 -> new ConnectionStatusWidget(context);
            case 3 -> new DebugScreen(context);
            case 4 -> new LayoutScreen(context);
            case 5 -> new ChatSendPanel(context);
            case 6 -> new MapCache();
            case 7 -> new GuidePanel(context);
            case 8 -> new ServerDataLoadingPanel();
            case 9 -> new LegendPanel(context);
            case 10 -> new AdminPanel(context);
            case 11 -> new AdminControllerView(context, (byte) 9);
            case 12 -> new SettingsScreen3(context);
            case 13 -> new GiftPanel(context);
            case 14 -> new ComponentHolder(context, (byte) 9);
            case 15 -> new StatusPanel3(context, (byte) 9);
            case 16 -> new SettingsPanel(context);
            case 17 -> new ChartPanel(context, (byte) 9);
            case 18 -> new NotificationPrompt(context, (byte) 9);
            case 19 -> new CanvasRenderer(context, (byte) 9);
            case 20 -> new LoadingScreen2(context, (byte) 9);
            case 21 -> new PendingMapsView(context);
            case 22 -> new ConfirmDialogPanel(context, (byte) 9);
            case 23 -> new BundleUploadScreen(context);
            case 24 -> new TypedRootView(context, (byte) 9);
            case 25 -> new PanelModel(context, (byte) 9);
            case 26 -> new PasswordDialog(context);
            case 27 -> new JoinPanel(context);
            case 28 -> new DefaultConfigHolder(context);
            case 29 -> new EventInfoPanel(context);
            case 30 -> new PackBrowserScreen(context);
            case 31 -> new PromoCodeDialog(context, (byte) 9);
            default -> throw unknownKind();
        };
    }

    private IllegalStateException unknownKind() {
        return new IllegalStateException("No screen for ElementFactory4 kind " + this.kind);
    }
}
