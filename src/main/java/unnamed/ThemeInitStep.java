package unnamed;

/**
 * The provider of the chess screen's sidebar (GameSidebarPanel.PANEL_PADDING, type id 2) that
 * TaskCallbackImpl kind 2 registers on Engine.events, ahead of the board's, once the piece sheet
 * has loaded. The variant picks the build as KindFactory's does, which builds the panel.
 */
public final class ThemeInitStep extends TypeProvider {
    public final KindFactory factory;

    public ThemeInitStep(byte variant) {
        super((byte) 2);
        this.factory = new KindFactory(variant);
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return this.factory.create(context);
    }
}
