package unnamed;

/**
 * The issue a ballot is held on. The ballot list shows the issues in declaration order, so a list
 * index is the ordinal; the ordinal byte is the stored form (ActionType tag 31).
 * Recognition asks every other living nation to recognize the calling nation as grand ruler.
 */
public enum ValueRef {
    RECOGNITION("Election[i18n]: Election",
            "BallotRecognitionX[i18n]: Recognize {0} as the grand ruler?");

    /** The name key, as the ballot list shows it. */
    public final String nameKey;
    /** The text key; {0} is the name of the nation that called the ballot. */
    public final String descriptionKey;
    /** The same text key, formatted with the calling player's own name. */
    public final String template;
    /** The name key under the name the ballot status reads. */
    public final String key;
    /** The detail lines; {0} is the player's name. */
    public final String[] labels;
    /** The detail line of the yay option and of the nay option. */
    public final String[] names;
    public final String[] values;

    ValueRef(String nameKey, String descriptionKey) {
        this.nameKey = nameKey;
        this.descriptionKey = descriptionKey;
        this.template = descriptionKey;
        this.key = nameKey;
        this.labels = new String[] { descriptionKey };
        this.names = new String[] { "YayVotes[i18n]: Yay Votes" };
        this.values = new String[] { "NayVotes[i18n]: Nay Votes" };
    }

    /**
     * Starts the ballot on this issue, the turn after a nation called it (AutoTargetAction, which
     * then marks the ballot active). Plainest: the call (PressAction.trigger) already recorded the
     * issue and its turn and emptied both vote lists, and the ballot panels and the recognition
     * check read only those, so no issue needs more at its start.
     */
    public final void begin(GameWorld world) {
    }

    public static final ValueRef[] VALUES = values();
    /** The issues by ballot list index. */
    public static final ValueRef[] entries = VALUES;
    /** The issue that selecting a ballot list index records. */
    public static final ValueRef[] update = VALUES;

    public static final ActionType CODEC = new ActionType((byte) 31);
}
