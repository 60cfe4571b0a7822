package unnamed;

/** The name some callers use for Dimension, which extends it; it stands between Dimension and BoxSize. */
public abstract class SizeSpec extends BoxSize implements IntSource {
    protected SizeSpec(int points,byte type,int roundPoints) {
        super(points, type, roundPoints);
    }

    protected SizeSpec(byte type) {
        super(type);
    }

    public abstract int getWidth();
    public abstract int getHeight();
    public abstract int getCount();
    public abstract int getCapacity();
}
