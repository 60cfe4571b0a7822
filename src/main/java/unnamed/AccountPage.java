package unnamed;

/**
 * Account page whose content is the toggle binder; the collections are preallocated with fixed
 * starting capacities.
 */
public final class AccountPage extends CoinsScreenBase {
    public static final ComponentFactory3 pageKey = new ComponentFactory3((byte)8);
    public PageController header;
    public NetworkComponentsProvider container;
    public MapTexture valueHolder;
    public final PageController titleLabel = new PageController(this, (byte)16);
    public boolean visible = true;
    /**
     * Initial capacity is 128; the meaning of the second argument is not visible here.
     */
    public final ObjectList mainMap = new ObjectList(128, 0);
    public final ObjectList secondMap = new ObjectList(64, 0);
    public final ProbingObjectMap keyCache = new ProbingObjectMap(256);
    public final ObjectHashSet ring = new ObjectHashSet(64);
    public final ProbingObjectMap smallCache = new ProbingObjectMap(4);
    public final ProbingObjectMap largeCache = new ProbingObjectMap(256);
    public final MultiplayerSetupScreen stringField = new MultiplayerSetupScreen((byte)14);
    public final ViewBinder toggle;

    // The same collections under the names that the member loading (ViewBinder, TaggedErrorCallback)
    // reads them by, as GameScreen2 names its own: the loaded users, the pending user keys and the
    // relations between them.
    public final ProbingObjectMap userCache = keyCache;
    public final ObjectHashSet queue = ring;
    /**
     * The same set under the name that the member request's failure (CallbackTask kind 10) records
     * its ids in: a key in it counts as requested, so the rows do not ask for it again.
     */
    public final ObjectHashSet loadedIds = ring;
    public final ProbingObjectMap relations = largeCache;
    /** The player whose members are listed; null lists none. */
    public PlayKey trackKey;
    /**
     * Whether the member rows show their edit buttons; an embedded standings view of a primary
     * type is shown read-only.
     */
    public boolean editable = true;
    /** The order the member rows are put in once bound (ViewBinder kind 20: bindClient): the page's own link, kind 16. */
    public final Combinable host = titleLabel;
    /** The panel that holds the page's player list view, whose open user dialog is closed when that user is removed (TaggedErrorCallback). */
    public BaseContainerView dialogHost;

    @Override
    public final Content getContent() {
        return this.toggle;
    }

    public AccountPage() {
        super(MarkupText.dictionary, (byte)9);
        this.toggle = new ViewBinder(this, (byte)20, false);
    }
}
