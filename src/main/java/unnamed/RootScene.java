package unnamed;

/**
 * Vertical root layout: a spacer, then a mode view wrapping a left-padded scroll binder.
 */
public final class RootScene extends GameHolder {
    public boolean visible = true;
    public boolean dirty = false;
    public final BoxLayoutPanel container;
    public ActionHandler6 listener;
    public final ModeLayoutView handler;
    public final WidgetBinder scroller;
    public final LayoutWrapper content;
    /** The host whose link opener the scene's link listener tries first (ActionHandler6). */
    public final SceneHost host = new SceneHost();
    /**
     * The slot holding the owner layer whose payload decides whether an unhandled link is logged:
     * the OwnerHolder that wraps this scene, which the settings screen builds with the scene and
     * also makes the target of the scene's listener (SettingsScreen: graphicsSetting).
     */
    public final OwnerSlot ownerSlot = new OwnerSlot();

    public final static ElementFactory5 FACTORY = new ElementFactory5((byte) 6);
    /** The key under the name that the settings screen fetches the scene by. */
    public final static ElementFactory5 LAYOUT_KEY = FACTORY;

    public RootScene(Context4 renderer) {
        super(renderer);
        this.container = AppHelpers.createVerticalBoxSpaced(2);
        Content pad = AppHelpers.createEmptySpacer();
        // The spacer is added with true and the mode view with false; the flag differs between the
        // two children.
        this.container.addChild(pad, true);
        this.handler = new ModeLayoutView(this, AppContext.theme.derive(), (byte) 2);
        this.container.addChild(this.handler, false);
        WidgetBinder scrollable = new WidgetBinder((BoardScreen) renderer.getCachedFont(BoardScreen.FACTORY));
        this.scroller = scrollable;
        ActionHandler6 listener = new ActionHandler6(this, (byte) 3);
        // Drag events on the scroller go to an ActionHandler6 bound to this scene.
        scrollable.target = listener;

        // Eight units of left padding sit between the mode view edge and the scroller.
        LayoutWrapper handle = AppHelpers.createLeftPaddingBox(8, scrollable);
        NoOpListener2 noOpListener = NoOpListener2.INSTANCE;
        this.content = new LayoutWrapper(noOpListener, handle, 0, 0);
        this.handler.setContent(this.content);
    }

    @Override
    public final Content getContent() {
        return this.container;
    }
}
