/*
 * An immutable pairing of a control panel with its item settings, both set once.
 */
package unnamed;

public final class ObjectPair {
    public final ControlPanel first;
    public final ItemSettings second;

    public ObjectPair(ControlPanel panel, ItemSettings settings) {
        this.first = panel;
        this.second = settings;
    }
}
