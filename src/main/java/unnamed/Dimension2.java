package unnamed;

/** The static members of Dimension under the name some callers use. */
public final class Dimension2 {
    private Dimension2() {
    }

    public static Dimension offset(int x, int y) {
        return Dimension.offset(x, y);
    }
}
