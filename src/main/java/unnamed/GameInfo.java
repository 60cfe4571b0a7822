package unnamed;

/**
 * The record that the avatar editor's form edits (ConfigPanel2 mode 3 on its form screen:
 * setRoomInfo fills the form from it, buildGameSettings and getGroup build an edited copy): its
 * id, name and info, icon, colour, motto, level, answer delay and whether it is enabled, and the
 * avatar assembly it was built from (type, style, whether it was changed, how many parts and
 * layers it has, their total size and how many combinations its levels allow).
 */
public final class GameInfo extends Group {

    /** Gives the form a copy of the record it edits, or a blank record when it makes a new one. */
    public static final Copier SERIALIZER = new Copier();

    public String name;
    public String info;
    public ImageResource picture;
    /** ARGB colour; a blank form shows opaque black. */
    public int color;
    public String motto;
    /** A long, as setRoomInfo's cast to the level box's int shows. */
    public long level;
    public boolean enabled;
    /** The server the status row shows while the entry is not online (EntityRowBinder.bindStatus: ServerPanel.setServer). */
    public Object server;
    public SmallInt delay;

    /** The assembly's type and style, and whether it differs from its defaults. */
    public AvatarType assemblyType;
    public Breed assemblyStyle;
    public boolean assemblyChanged;
    /** How many parts the parts view holds. */
    public int partCount;
    /** The sum of the assembly's layer data lengths. */
    public long totalSize;
    /** The product of the per-level variant counts above one. */
    public long combinations;
    /** The id of the assembly's first layer; null when it has none. */
    public Object firstLayerId;

    /** For a game's info (GameHandle.info): the description and text the competition header shows (UiActionTask). */
    public String description;
    public Text text;
    /** For a game's info: its owner, and whether the game is closed; the owner may edit the image only while it is open (UiActionTask). */
    public MapTexture ownerId;
    public boolean isClosed;
    /** For a game's info: whether it is private, and its category (competition, scheduled), which the game screen lays out by (UiActionTask). */
    public GameInfoType type;
    /** For a game's info: whether it is public and whether it can be joined (UiActionTask: stats, widget and join buttons). */
    public GameAccess access;
    /** For a game's info: its options, whose flags tell whether it is open (UiActionTask: the summary). */
    public GameInfoOptions options;

    /** The status the status row shows as markup (EntityRowBinder.bindStatus). */
    public EntryStatus status;
    /** Whether the entry is online: the status row shows the online marker, else the server (EntityRowBinder.bindStatus). */
    public boolean online;

    public final EntryStatus status() {
        return this.status;
    }

    public final boolean isOnline() {
        return this.online;
    }

    /**
     * The game's name as the game screen shows it before translating it (UiActionTask: the
     * competition title and the setup panel), asked for the game's key (GameHandle.game).
     */
    public final String displayName(PlayKey key) {
        return this.name;
    }

    /**
     * Puts the fields under the names that the profile writer (TaskCallback8 kind 3 writes them in
     * this order) and the profile popup read the record by (ProfileData): origin the id,
     * taskState the name, taskMessage the info, outsideState the icon, elapsedSeconds the colour,
     * boxState the motto, visitedAt the level, flagged enabled and profileCategory the delay.
     */
    public final GameInfo asProfile() {
        this.origin = this.id;
        this.taskState = this.name;
        this.taskMessage = this.info;
        this.outsideState = this.picture;
        this.elapsedSeconds = this.color;
        this.boxState = this.motto;
        this.visitedAt = this.level;
        this.flagged = this.enabled;
        this.profileCategory = this.delay;
        return this;
    }

    /**
     * Copies a record for editing, so that the record the form was filled from stays as it was
     * until the edited copy is saved; with no record yet it starts a blank one.
     */
    public static final class Copier {
        public final Object copyOrCreate(Object value) {
            GameInfo copy = new GameInfo();
            if (value != null) {
                GameInfo source = (GameInfo) value;
                copy.id = source.id;
                copy.name = source.name;
                copy.info = source.info;
                copy.picture = source.picture;
                copy.color = source.color;
                copy.motto = source.motto;
                copy.level = source.level;
                copy.enabled = source.enabled;
                copy.delay = source.delay;
                copy.assemblyType = source.assemblyType;
                copy.assemblyStyle = source.assemblyStyle;
                copy.assemblyChanged = source.assemblyChanged;
                copy.partCount = source.partCount;
                copy.totalSize = source.totalSize;
                copy.combinations = source.combinations;
                copy.firstLayerId = source.firstLayerId;
            }
            return copy;
        }
    }
}
