/*
 * Activatable that holds only a fixed active flag: getState returns null, and toString gives
 * Empty{Active} or Empty{New}.
 */
package unnamed;

public final class EmptyState implements Activatable {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final NullObjectValue getState() {
        return null;
    }

    @Override
    public final String toString() {
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }
}
