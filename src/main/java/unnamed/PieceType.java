package unnamed;

/**
 * Piece kinds; the order of the constants fixes their ordinal values.
 */
public enum PieceType {

    PIECE_CIV,

    PIECE_MOV,

    PIECE_OUT;

    PieceType() {
    }
}
