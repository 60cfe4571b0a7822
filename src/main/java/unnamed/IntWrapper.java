package unnamed;

/**
 * A value that ProtoWriter writes as its int number, like an enum, skipping zero.
 */
public abstract class IntWrapper {
    public final int value;

    protected IntWrapper(int value) {
        this.value = value;
    }
}
