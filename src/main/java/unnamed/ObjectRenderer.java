package unnamed;

/**
 * Screen whose render step adds only its content panel to the layout.
 */
public final class ObjectRenderer extends BaseAction {
    public static final ComponentFactory2 RENDER_KEY = new ComponentFactory2((byte) 22);
    /** The same key, under the name that some callers look the screen up by. */
    public static final ComponentFactory2 FACTORY = RENDER_KEY;

    public OptionPanel content;
    public ConfigPanel2 contentHolder;

    public RankingHelpHandler contentStyle;

    public ObjectRenderer(Object obj, byte tag) {
        super(obj, tag);
    }

    @Override
    public final void render(TextLayout2 l, int x, int y) {
        // contentHolder and contentStyle take no part in rendering.
        l.add(content);
    }

}
