package unnamed;

/**
 * The help topics under the names the unit panel reads them by.
 */
public final class HelpTopics {
    public static final HelpTopic ATTRITION = HelpTopic.ATTRITION;
    public static final HelpTopic COMBAT_TYPES = HelpTopic.COMBAT_TYPES;
    public static final HelpTopic STRENGTH = HelpTopic.STRENGTH;
    public static final HelpTopic TERRAIN = HelpTopic.TERRAIN;
    public static final HelpTopic UNIT_TYPE = HelpTopic.UNIT_TYPE;

    private HelpTopics() {
    }
}
