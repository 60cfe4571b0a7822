package unnamed;

/**
 * The view binder root is the content here; the other fields are holders for node state.
 */
public final class ImageNode extends CoinsScreenBase {
    public ObjectList children;
    public ViewBinder root;
    public ProbingObjectMap extras;
    public MapTexture owner;
    public RadialProgressView label;
    public ImageTransform transform;
    public NetworkComponentsProvider bounds;
    public ObjectHashSet pixels;
    public ProbingObjectMap offsets;
    /** The member list this node shows; ViewBinder reads it on every sync. */
    public PlayKey trackKey;
    /** The item whose rows are shown; WidgetBinder clears the rows when it changes. */
    public Object currentItem;
    /** The helper that ties group selection to the binder (FriendsScreen). */
    public Object listener;

    public static final ComponentFactory3 DEFAULT_SPEC = new ComponentFactory3((byte) 10);

    @Override
    public final Content getContent() {
        // Returns null until root has been set.
        return this.root;
    }

    public ImageNode(final Object key, final byte typeHandlerId) {
        super(key, typeHandlerId);
    }
}
