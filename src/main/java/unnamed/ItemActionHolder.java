package unnamed;

/**
 * An item action: its code and the label shown for it.
 */
public final class ItemActionHolder {
    public UnsignedByte value;
    public String label;
}
