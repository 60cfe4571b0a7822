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

    /*
     * Piece-square values in centipawns, written as the board looks from white's side: the first
     * row is rank 8 and the last rank 1, files a to h from left to right.
     */
    static final int[] PAWN_SQUARES = {
        0, 0, 0, 0, 0, 0, 0, 0,
        50, 50, 50, 50, 50, 50, 50, 50,
        10, 10, 20, 30, 30, 20, 10, 10,
        5, 5, 10, 25, 25, 10, 5, 5,
        0, 0, 0, 20, 20, 0, 0, 0,
        5, -5, -10, 0, 0, -10, -5, 5,
        5, 10, 10, -20, -20, 10, 10, 5,
        0, 0, 0, 0, 0, 0, 0, 0};
    static final int[] KNIGHT_SQUARES = {
        -50, -40, -30, -30, -30, -30, -40, -50,
        -40, -20, 0, 0, 0, 0, -20, -40,
        -30, 0, 10, 15, 15, 10, 0, -30,
        -30, 5, 15, 20, 20, 15, 5, -30,
        -30, 0, 15, 20, 20, 15, 0, -30,
        -30, 5, 10, 15, 15, 10, 5, -30,
        -40, -20, 0, 5, 5, 0, -20, -40,
        -50, -40, -30, -30, -30, -30, -40, -50};
    static final int[] BISHOP_SQUARES = {
        -20, -10, -10, -10, -10, -10, -10, -20,
        -10, 0, 0, 0, 0, 0, 0, -10,
        -10, 0, 5, 10, 10, 5, 0, -10,
        -10, 5, 5, 10, 10, 5, 5, -10,
        -10, 0, 10, 10, 10, 10, 0, -10,
        -10, 10, 10, 10, 10, 10, 10, -10,
        -10, 5, 0, 0, 0, 0, 5, -10,
        -20, -10, -10, -10, -10, -10, -10, -20};
    static final int[] ROOK_SQUARES = {
        0, 0, 0, 0, 0, 0, 0, 0,
        5, 10, 10, 10, 10, 10, 10, 5,
        -5, 0, 0, 0, 0, 0, 0, -5,
        -5, 0, 0, 0, 0, 0, 0, -5,
        -5, 0, 0, 0, 0, 0, 0, -5,
        -5, 0, 0, 0, 0, 0, 0, -5,
        -5, 0, 0, 0, 0, 0, 0, -5,
        0, 0, 0, 5, 5, 0, 0, 0};
    static final int[] QUEEN_SQUARES = {
        -20, -10, -10, -5, -5, -10, -10, -20,
        -10, 0, 0, 0, 0, 0, 0, -10,
        -10, 0, 5, 5, 5, 5, 0, -10,
        -5, 0, 5, 5, 5, 5, 0, -5,
        0, 0, 5, 5, 5, 5, 0, -5,
        -10, 5, 5, 5, 5, 5, 0, -10,
        -10, 0, 5, 0, 0, 0, 0, -10,
        -20, -10, -10, -5, -5, -10, -10, -20};
    /** The king keeps to its castled corner while the heavy pieces are on the board. */
    static final int[] KING_SQUARES = {
        -30, -40, -40, -50, -50, -40, -40, -30,
        -30, -40, -40, -50, -50, -40, -40, -30,
        -30, -40, -40, -50, -50, -40, -40, -30,
        -30, -40, -40, -50, -50, -40, -40, -30,
        -20, -30, -30, -40, -40, -30, -30, -20,
        -10, -20, -20, -20, -20, -20, -20, -10,
        20, 20, 0, 0, 0, 0, 20, 20,
        20, 30, 10, 0, 0, 10, 30, 20};
    /** In the endgame the king goes to the centre. */
    static final int[] KING_END_SQUARES = {
        -50, -40, -30, -20, -20, -30, -40, -50,
        -30, -20, -10, 0, 0, -10, -20, -30,
        -30, -10, 20, 30, 30, 20, -10, -30,
        -30, -10, 30, 40, 40, 30, -10, -30,
        -30, -10, 30, 40, 40, 30, -10, -30,
        -30, -10, 20, 30, 30, 20, -10, -30,
        -30, -30, 0, 0, 0, 0, -30, -30,
        -50, -30, -30, -30, -30, -30, -30, -50};

    /**
     * The piece-square value of a piece of the given colour on a square (bit index, a1 = 0, h8 =
     * 63), as the move ordering compares the squares a move leaves and reaches. Black reads the
     * tables mirrored, so both colours value advancing alike. middlegame picks the king's table.
     * The values stay within -50..50, so adding 512 keeps a move's gain positive.
     */
    public static int evaluate(boolean white, boolean middlegame, PieceType type, int square) {
        int rank = square >> 3;
        int file = square & 7;
        int index = (white ? 7 - rank : rank) * 8 + file;
        switch (type) {
            case PAWN:
                return PAWN_SQUARES[index];
            case KNIGHT:
                return KNIGHT_SQUARES[index];
            case BISHOP:
                return BISHOP_SQUARES[index];
            case ROOK:
                return ROOK_SQUARES[index];
            case QUEEN:
                return QUEEN_SQUARES[index];
            default:
                return middlegame ? KING_SQUARES[index] : KING_END_SQUARES[index];
        }
    }
}
