package unnamed;

/** 
 * MapPanel containing a visual map for user rendering. 
 */
public final class MapPanel
extends CoinsScreenBase {

    public static final ScreenFactory FACTORY = new ScreenFactory((byte)7);

    /** The picker task (ModeratorTask kind 21) whose owner is the selection panel's member list. */
    public ModeratorTask map;
    
    /**
     * Reusable draw buffers, sized at the start to limit reallocation during rendering.
     */
    public final ObjectList fillBuffer = new ObjectList(64, 0);
    public final ProbingObjectMap lineBuffer = new ProbingObjectMap(256);
    public final ObjectHashSet pointBuffer = new ObjectHashSet(64);
    public final ProbingObjectMap textBuffer = new ProbingObjectMap(128);
    /** The same map, under the name the topic rows read a member's extra entry by (filled with the loaded users). */
    public final ProbingObjectMap ownerKeys = textBuffer;
    /** The player whose topics are listed; null lists none. */
    public PlayKey trackKey;
    
    /**
     * The binder is the content returned by getContent.
     */
    public final ViewBinder root = new ViewBinder(this, (byte)9, false);
    /** The same binder, under the name the member list scrolls its rows by (SelectionPanel2.setSelection). */
    public final ViewBinder rows = root;
    /** The same binder, under the name that the name lookup (ConfigPanel2.lookupNameByKey) walks its topic rows by. */
    public final ViewBinder playerList = root;
    
    public MapTexture controller;
    
    public NetworkComponentsProvider renderer;
    
    public ComparableKey2 model;

    public MapPanel(final IconLinkResolver context) {
        super(context, (byte)9);
    }

    @Override
    public Content getContent() {
        // Returns the same root binder on every call.
        return this.root;
    }
}
