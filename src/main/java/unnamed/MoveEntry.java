/*
 * Holds one chess move and a sort score; set fills the fields and computes the score, and
 * compareTo orders entries by descending score, so a sort puts the highest-scored moves first.
 */
package unnamed;

public final class MoveEntry implements Comparable {
    public MoveType kind;
    public PieceType piece;
    public int fromSquare;
    public int toSquare;
    public PieceType promotion;
    public int score;

    public final void set(BitboardPosition position, MoveType moveType, PieceType pieceType, int fromSquare, int toSquare, PieceType promotion) {
        this.kind = moveType;
        this.piece = pieceType;
        this.fromSquare = fromSquare;
        this.toSquare = toSquare;
        this.promotion = promotion;
        int captureFlag = 0;
        int promotionRank;
        // Promotion ordinal 0 ranks 5, 1 ranks 4, 2 ranks 3, 3 ranks 2, 4 ranks 1 and 5 ranks 0;
        // any other ordinal goes to ThrowHelper and set returns without a score. No promotion
        // ranks 0.
        if (promotion != null) {
            int ordinal = promotion.ordinal();
            promotionRank = 5;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    promotionRank = 4;
                } else if (ordinal == 2) {
                    promotionRank = 3;
                } else if (ordinal == 3) {
                    promotionRank = 2;
                } else if (ordinal == 4) {
                    promotionRank = 1;
                } else {
                    if (ordinal != 5) {
                        ThrowHelper.throwWithMessage(promotion, "Promotion not implemented: ");
                        return;
                    }
                    promotionRank = 0;
                }
            }
        } else {
            promotionRank = 0;
        }
        // Move type 0 counts as a capture only when the target square is occupied, type 1 always
        // counts, and type 2 never does; any other type goes to ThrowHelper.
        int typeOrdinal = moveType.ordinal();
        if (typeOrdinal != 0) {
            if (typeOrdinal != 1) {
                if (typeOrdinal != 2) {
                    ThrowHelper.throwWithMessage(moveType, "Type not implemented: ");
                    return;
                }
            } else {
                captureFlag = 1;
            }
        } else {
            captureFlag = Bitboards.isBitSet(toSquare, position.getOccupied()) ? 1 : 0;
        }
        // Example: rank 5 gives 5 << 14 = 81920 and a capture adds 1 << 13 = 8192, so the
        // promotion bits outweigh the capture bit as long as the positional term plus 512 stays
        // within 0..8191.
        boolean whiteToMove = position.whiteToMove;
        // promotion first, then capture, then positional gain of the move
        this.score = (promotionRank << 14) + (captureFlag << 13) + (AppContext.evaluate(whiteToMove, true, pieceType, toSquare) + 512 - AppContext.evaluate(whiteToMove, true, pieceType, fromSquare));
    }

    @Override
    public final int compareTo(Object obj) {
        // The other score minus this one sorts high scores first: scores 9000 and 100 give 100 -
        // 9000 = -8900, so the 9000 entry comes first.
        return ((MoveEntry) obj).score - this.score;
    }
}
