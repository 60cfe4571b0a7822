package unnamed;

/** The static members of BoxSize under the name some callers use. */
public final class Extent {
    private Extent() {
    }

    public static BoxSize ofOffset(int x,int y) {
        return BoxSize.ofOffset(x, y);
    }

    public static BoxSize relative(int x,int y) {
        return BoxSize.relative(x, y);
    }
}
