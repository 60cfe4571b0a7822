/*
 * Shows a PlayerSetupScreen inside a fixed OffsetLayer. The constructor builds the setup view from
 * the context's cached ScenarioScreen, wraps it in a BoardViewport together with this screen, and
 * turns off scrolling and zoom on the layer that getContent returns. board is not set here.
 */
package unnamed;

public final class MapScreen3 extends CoinsScreenBase
{
    public final PlayerSetupScreen viewport;
    public MapHost board;

    public final OffsetLayer canvas;

    public static final WidgetFactory3 KIND = new WidgetFactory3((byte) 17);

    public MapScreen3(Context4 udmPlayable)
    {
        super(udmPlayable, (byte) 9);
        this.viewport = new PlayerSetupScreen((ScenarioScreen)
            udmPlayable.getCachedFont(ScenarioScreen.DEFAULT_CODEC),
            (byte) 16);
        BoardViewport boardViewport = new BoardViewport(this, this.viewport);
        this.canvas = new OffsetLayer(AppContext.current.getRenderer(), boardViewport);
        this.canvas.horizontalScroll = false;
        this.canvas.verticalScroll = false;
        this.canvas.zoomable = false;
    }

    @Override
    public final Content getContent()
    {
        return this.canvas;
    }

    /** The same panel factory, under the names other screens use. */
    public static final WidgetFactory3 SHARED = KIND;
    public static final WidgetFactory3 KEY = KIND;
}
