package unnamed;

/**
 * The state of one unit as the unit panel shows it (UnitInfoPanel.setUnit): the piece that holds
 * it (whose unitType is the unit's type), its experience, attrition in percent, current strength
 * in tenths, and whether it is hidden and can defend or attack.
 */
public final class UnitState {
    public Object owner;
    public long experience;
    public int attrition;
    public int strength;
    public boolean hidden;
    public boolean hasDefense;
    public boolean hasOffense;
}
