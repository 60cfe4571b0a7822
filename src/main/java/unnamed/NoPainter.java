package unnamed;

/** The static members of NoOpListener3 under the name some callers use. */
public final class NoPainter {
    private NoPainter() {
    }

    public static final NoOpListener3 INSTANCE = NoOpListener3.INSTANCE;
}
