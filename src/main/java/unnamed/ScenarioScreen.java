/*
 * Builds a screen whose content is a DualModeLayer over four rows: an image widget for a no-op
 * listener, an image widget for this screen's own TimedFilterSink, and two PlayerSetupScreens
 * built from a cached FrameEditorPanel and a cached GameScreen4. getContent always returns that
 * same layer. view and timeline are public and are not set here.
 */
package unnamed;

public final class ScenarioScreen extends BaseAction {

    /**
     * This same sink instance is passed to the second row's ImageWidget.
     */
    public final TimedFilterSink state = new TimedFilterSink();

    public MapHost view;

    public MapHost timeline;

    public final PlayerSetupScreen firstPanel;
    public final PlayerSetupScreen secondPanel;
    public final DualModeLayer layer;

    public ScenarioScreen(Context4 context) {
        super(context, (byte) 9);
        // Both panels come from the context's getCachedFont lookups, cast to the panel types that
        // the PlayerSetupScreen constructors take.
        FrameEditorPanel onlyA = (FrameEditorPanel) context.getCachedFont(FrameEditorPanel.DEFAULT_PARAMS);
        firstPanel = new PlayerSetupScreen(onlyA, (byte) 18);
        GameScreen4 onlyB = (GameScreen4) context.getCachedFont(GameScreen4.R);
        secondPanel = new PlayerSetupScreen(onlyB, (byte) 17);
        NoOpListener3 root = NoOpListener3.INSTANCE;
        Content[] rows = new Content[4];
        rows[0] = new ImageWidget(root);
        rows[1] = new ImageWidget(state);
        rows[2] = firstPanel;
        rows[3] = secondPanel;
        layer = new DualModeLayer(this, rows, (byte) 1);
    }

    @Override
    public final Content getContent() {
        return layer;
    }

    public static final WidgetFactory3 DEFAULT_CODEC = new WidgetFactory3((byte) 14);
}
