package unnamed;

/**
 * One combat type: the key its info (icon) is looked up by in the game data, and the key a unit
 * type's combat modifiers are stored under (UnitInfoPanel).
 */
public final class CombatType {
    public Object id;

    /** The text the unit panel's tooltip shows ("Combat Type: {0}"). */
    @Override
    public final String toString() {
        return String.valueOf(id);
    }
}
