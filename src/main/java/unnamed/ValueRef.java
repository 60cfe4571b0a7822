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

    ValueRef(String nameKey, String descriptionKey) {
        this.nameKey = nameKey;
        this.descriptionKey = descriptionKey;
        this.template = descriptionKey;
    }

    public static final ValueRef[] VALUES = values();
    /** The issues by ballot list index. */
    public static final ValueRef[] entries = VALUES;
    /** The issue that selecting a ballot list index records. */
    public static final ValueRef[] update = VALUES;

    public static final ActionType CODEC = new ActionType((byte) 31);
}
