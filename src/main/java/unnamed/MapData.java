package unnamed;

/**
 * The metadata of a map that a scenario is built on (ScenarioMap.mapData, ProgressiveLoader step
 * 32): its texture key, name, label, description, region picture, icon, author and world. The
 * upload check of ScenarioMap requires author, name, description, icon and at least two regions.
 */
public final class MapData {

    /** Reads and writes the metadata (ProgressiveLoader step 32): TypedCodec kind 17. */
    public static final TypedCodec codec = new TypedCodec((byte) 17);

    public MapTexture texture;

    public String name;

    public String label;

    public String description;

    /** The region picture, which a full snapshot keeps (ClipSnapshot). */
    public ImageResource region;

    /** The map icon; the default red icon must be replaced before an upload. */
    public ImageResource icon;

    /**
     * The map's author: the owning user's key, which the bundle dialog shows as "User (Owner)"
     * (DialogOpener) and sets from the owner field (CommitAction); an upload needs it.
     */
    public MapTexture author;

    /** The world whose regions the map holds. */
    public GameWorld world;

    /** The map's title and style region, which the map editor's project state reads and sets (Workspace). */
    public String title;

    public Region style;

    /** The atlas key that every scenario of the map uses (Workspace). */
    public MapTexture atlas;

    /** The world that a new scenario copies (Workspace.createScenario). */
    public GameWorld worldData;
}
