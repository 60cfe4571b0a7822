package unnamed;

/**
 * Layout sizes shared by painters that report one fixed size (FixedSizeLayout).
 */
public final class LayoutConstants {
    /** The one size FixedSizeLayout reports for its vertical border and every width. no value shown: plainest. */
    public static int fixedSize = 0;

    private LayoutConstants() {
    }
}
