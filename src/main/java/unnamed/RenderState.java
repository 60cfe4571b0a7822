package unnamed;

/**
 * The host layer of a popup panel whose style a screen makes on the spot (DrawContext): the panel
 * shows and hides its content with the style's two effects, and the style's background is drawn
 * behind the panel as BaseLayer2.paintSegment draws a layer's background. FACTORY is the key that
 * such a style answers to.
 */
public final class RenderState extends BaseLayer2 {
    public static final ModeDispatcher2 FACTORY = new ModeDispatcher2((byte) 16);

    /** The same key, under the name that a screen reads before it builds such a layer. */
    public static final ModeDispatcher2 EMPTY = FACTORY;

    public RenderState(LayerConfig config) {
        super(config);
    }

    /** Only a panel that shows a frame (AbstractRenderPanel) gets the background behind it. */
    @Override
    public final void paint(DrawSurface canvas) {
        if (this.owner instanceof AbstractRenderPanel) {
            BaseLayer2.paintSegment((NestedScreen) canvas, (AbstractRenderPanel) this.owner, this.alignment);
        }
    }
}
