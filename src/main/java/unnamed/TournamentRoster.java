package unnamed;

/**
 * A tournament roster: the definition of a tournament that runs again and again (every interval
 * ms, until maxIterations runs were made) and the state of its runs. DataLoadCallback kind 0 makes
 * a new one for the roster editor popup with every field at its empty value; the tournament
 * details (EntityRowBinder.bindTournamentDetails, TournamentPanel) show its picture, name (dimmed
 * while not active), mode, kind, the runs left and the stats.
 */
public final class TournamentRoster {
    /** The key of the roster; its time-based id gives the creation time. */
    public final SortKey key;

    /** The account that owns the roster. */
    public MapTexture owner;
    public String name;
    public String description;
    public ImageResource image;
    public int rank;
    public Object region;
    /**
     * The form of the runs' games; null until chosen. The event record that this roster mirrors
     * (Friend, as the event maker's loader now builds it) keeps it as its form, a GameSettings2.
     */
    public GameSettings2 mode;
    /** The player requirements and rating rules of the runs. */
    public GameOptionsValidator bounds;
    public String password;
    public DateTime startTime;
    public DateTime endTime;
    public Object host;
    public int teamCount;
    public Object prize;
    /** Whether the roster runs; an inactive roster is shown dimmed. */
    public boolean active;
    /** The category of the roster, a kind of TeamRoster.KINDS. */
    public SmallInt kind;
    public Object ruleSet;
    public String notes;
    public AggregateRecord stats;
    /** The time between two runs, in ms. */
    public long interval;
    /** The number of runs made so far. */
    public long iteration;
    /** The number of runs to make; Long.MAX_VALUE for no limit. */
    public long maxIterations;
    public DateTime lastRun;
    public DateTime nextRun;
    public DateTime createdAt;
    public DateTime updatedAt;

    public TournamentRoster(SortKey key) {
        this.key = key;
    }
}
