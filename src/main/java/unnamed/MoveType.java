package unnamed;

/**
 * Kinds of chess moves.
 */
public enum MoveType
{
    /**
     * A regular move.
     */
    REGULAR,
    /**
     * An en-passant capture.
     */
    EN_PASSANT,
    /**
     * A castling move.
     */
    CASTLING;
}
