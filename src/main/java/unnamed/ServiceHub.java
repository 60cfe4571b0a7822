package unnamed;

/**
 * The service clients of an app model (AppModel.services) that the admin dialogs send their
 * requests through: the avatar maker lists its avatars through the avatar service (request type
 * 20) and its images through the image service (request type 10), each request answered into
 * one tracker of the dialog's load group (ActionRunnable2 kind 7). A service that the model has
 * not set up is null.
 */
public final class ServiceHub extends ClientServices {

    /** The client of the avatar service. */
    public RequestClient avatarService;

    /** The client of the image service. */
    public RequestClient imageService;

    /**
     * The hub under the name that the rating details window reads the category names through
     * (ActionCallback kind 4: groups.names.nameOf(category)).
     */
    public final ServiceHub groups = this;

    /**
     * The names of the rating categories: a rating row's category is a match-type colour, and its
     * name is the label key that the match-type registry keeps for that colour (Kinds.TABLE, as
     * the ranking tables name their kinds); the details window translates it for its title.
     */
    public final Kinds names = Kinds.TABLE;

    /**
     * The pager of the templates sheet: the templates screen (ScreenCommand) asks it for the whole
     * sheet, from 0 on with images, and its refresh (CallbackDispatcher kind 16) fills the grid
     * with the templates that come back (IdentifiedItem3, the records of the pool's sheet
     * provider, PoolModel.items). Like the avatar and image clients, it is null until the model
     * sets it up once the pool service is known.
     */
    public TaskCollection timer;

    /** The list services by their kind; a kind that the model has not set up has none. */
    public final java.util.EnumMap<ListKind, ListService> lists = new java.util.EnumMap<>(ListKind.class);

    public ServiceHub() {
    }

    /** The list service of this kind, or null while the model has none of it. */
    public final ListService get(ListKind kind) {
        return lists.get(kind);
    }
}
