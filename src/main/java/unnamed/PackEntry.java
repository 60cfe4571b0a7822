package unnamed;

/**
 * A pack and the state its task asks for, as the pack size poll lists them (SwitchCallback kind
 * 10): holder boxes the pack, the poll reads it back from its value.
 */
public final class PackEntry {
    public final ComparableValueBox holder;
    public final ToggleState3 state;

    public PackEntry(PackProperty pack, ToggleState3 state) {
        this.holder = new ComparableValueBox(pack);
        this.state = state;
    }
}
