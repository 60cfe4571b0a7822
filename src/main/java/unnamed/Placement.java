package unnamed;

/**
 * One rectangle of a packing: its size and the top-left corner where the packer put it; x and y
 * stay -1 until it is placed.
 */
public final class Placement {
    public Dimension rect;
    public int x;
    public int y;
}
