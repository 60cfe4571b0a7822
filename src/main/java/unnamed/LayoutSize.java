package unnamed;

/** The static members of Dimension under the name some callers use. */
public final class LayoutSize {
    private LayoutSize() {
    }

    public static Dimension of(int first, int second) {
        return Dimension.of(first, second);
    }

    public static Dimension at(int x, int y) {
        return Dimension.at(x, y);
    }
}
