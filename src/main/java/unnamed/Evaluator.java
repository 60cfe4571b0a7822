package unnamed;

/**
 * Static evaluation of a chess position for the AI search: the material balance in centipawns,
 * seen from white (positive when white is ahead). The search turns it to the side to move's view.
 */
public final class Evaluator {
    public static final Evaluator INSTANCE = new Evaluator();

    /** Piece values in centipawns; kings are never traded, so they count nothing. */
    public static final int PAWN = 100;
    public static final int KNIGHT = 320;
    public static final int BISHOP = 330;
    public static final int ROOK = 500;
    public static final int QUEEN = 900;

    public final int evaluate(BitboardPosition position) {
        return material(position, position.whitePieces) - material(position, position.blackPieces);
    }

    /** The summed value of the pieces of one colour, given that colour's occupancy board. */
    public static int material(BitboardPosition position, long side) {
        return Long.bitCount(position.pawns & side) * PAWN
                + Long.bitCount(position.knights & side) * KNIGHT
                + Long.bitCount(position.bishops & side) * BISHOP
                + Long.bitCount(position.rooks & side) * ROOK
                + Long.bitCount(position.queens & side) * QUEEN;
    }
}
