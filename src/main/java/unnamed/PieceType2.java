/*
 * Lists eleven piece event kinds, each given a label string that the constructor discards. ALL
 * holds values() once, so reading it doesn't copy the array again.
 */
package unnamed;

public enum PieceType2 {
    PIECE_CREATE("PieceCreate"),
    PIECE_REMOVE("PieceRemove"),
    PIECE_REVAMP("PieceRevamp"),

    PIECE_SELECT("PieceSelect"),
    PIECE_MOTION("PieceMotion"),
    PIECE_ATTACK("PieceAttack"),

    PIECE_COMBAT("PieceCombat"),
    PIECE_IMPACT("PieceImpact"),
    PIECE_DEFEAT("PieceDefeat"),

    PIECE_INVADE("PieceInvade"),
    PIECE_OUTPUT("PieceOutput");

    public static final PieceType2[] ALL = values();


    PieceType2(String label) {

    }
}
