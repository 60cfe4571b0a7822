package unnamed;

/**
 * The game's combat types in their fixed order: the unit panel builds one cell per type by index
 * and later fills its bars by the same index (UnitInfoPanel).
 */
public final class CombatTypeList {
    public final ObjectList<CombatType> types;

    public CombatTypeList(ObjectList<CombatType> types) {
        this.types = types;
    }

    public final int size() {
        return types.size;
    }

    public final CombatType get(int index) {
        return types.get(index);
    }
}
