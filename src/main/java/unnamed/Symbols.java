package unnamed;

/**
 * Shared game kind symbols of the stored records.
 */
public final class Symbols {

    /**
     * The kind of an init record written before the kind was stored (TypeCodec, layout version 1):
     * the unknown kind, as settings without a kind of their own answer it (GameSettings2.getMode).
     */
    public static final Symbol DEFAULT = UnitConstants.UNIT_U;

    private Symbols() {
    }
}
