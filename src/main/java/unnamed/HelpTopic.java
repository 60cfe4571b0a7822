package unnamed;

/**
 * A section of the in-game help that a widget links to (the unit panel's tooltips).
 */
public enum HelpTopic {
    ATTRITION,
    COMBAT_TYPES,
    STRENGTH,
    TERRAIN,
    UNIT_TYPE;
}
