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
    /** The handler that the page launcher sets on the screen; its target is the launcher. */
    public RankingHelpHandler listener;
    /** The games list view (contentHolder), under the name the page launcher reads it by. */
    public ConfigPanel2 pager;

    public ObjectRenderer(Object obj, byte tag) {
        super(obj, tag);
    }

    @Override
    public final void render(TextLayout2 l, int x, int y) {
        // contentHolder and contentStyle take no part in rendering.
        l.add(content);
    }

}
