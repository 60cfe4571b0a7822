/*
 * Three piece categories that carry only their names and ordinals.
 */
package unnamed;

public enum PieceCategory {

    PIECE_CIV,

    PIECE_MOV,

    PIECE_OUT;

    PieceCategory() {
    }
}
