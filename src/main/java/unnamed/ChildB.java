package unnamed;

/**
 * The movement rule of a focusable piece kind: the vision cost of a normal province (offsetX) and
 * of a slowed one (offsetY), and two flags.
 */
public final class ChildB extends DelegatingWrapper {
    public int offsetX;
    public int offsetY;
    public boolean canScrollLeft;
    public boolean canScrollRight;

    public ChildB(byte kind) {
        super(null, kind);
    }
}
