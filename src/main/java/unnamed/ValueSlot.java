package unnamed;

/**
 * A slot that holds one value that may change or be empty: the clan view's member entry, a member
 * row's panel and the clan panel's now-playing selection are read from one. Readers cast the value
 * to the type they expect and treat null as "nothing there".
 */
public final class ValueSlot {
    public Object value;

    public ValueSlot() {
    }

    public ValueSlot(Object value) {
        this.value = value;
    }
}
