package unnamed;

/** The static members of GameSymbol under the name some callers use. */
public final class EmptyContext {
    private EmptyContext() {
    }

    public static final GameSymbol INSTANCE = GameSymbol.INSTANCE;
}
