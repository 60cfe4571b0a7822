package unnamed;

/**
 * The data slots of a set (DataSlot values, in order) and its slot groups.
 */
public final class SetHolder {
    public ObjectList slots;
    public SlotGroup[] groups;
}
