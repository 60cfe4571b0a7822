package unnamed;

/**
 * The game's combat types in their fixed order: the slots of the world (DataSource.getSlot), the
 * same order in which a unit type's combat modifiers are written (RecordCodec kind 10). The unit
 * panel builds one cell per type by index and later fills its bars by the same index
 * (UnitInfoPanel).
 */
public final class CombatTypeList {
    public final DataSource source;

    public CombatTypeList(DataSource source) {
        this.source = source;
    }

    public final int size() {
        return source.getCount();
    }

    public final TextKey2 get(int index) {
        return source.getSlot(index);
    }
}
