/*
 * Holds one chess position on a board of width by height squares and derives its end-of-game
 * state. Square (f, r) sits at index r * width + f. updateState must run after the position
 * changes. It asks the default engine for moves into moveGenerator, then sets the fifty-move,
 * repetition, material, check, checkmate and stalemate flags. isGameOver, hasMatchingMove,
 * getGameOverMessage and toString all read those results. copyFrom copies another board's position
 * and ends by calling updateState.
 */
package unnamed;

/**
 * Chess board state: pieces, side to move, castling and en passant data,
 * and the derived end-of-game flags.
 */
public final class ChessBoard {

    // Board
    public Piece[] squares;
    /**
     * Serves as the index of the current position in positionHistory; updateState reads entries 0
     * to halfMoveClock, capped at 100 entries.
     */
    public int halfMoveClock;
    /**
     * At 100 or more, updateState sets fiftyMoveDraw.
     */
    public int fiftyMoveCounter;
    /**
     * One long per position, compared only for equality when looking for repetitions.
     */
    public long[] positionHistory;
    public PlayerColor sideToMove;
    public KeyedSortedCollection castlingRights;      // WHITE/BLACK → bitmask bit0=kingside bit1=queenside
    public Square enPassant;
    /**
     * Reused storage for enPassant, so copyFrom copies values into it instead of sharing the
     * source's object.
     */
    public final Square enPassantStore = new Square();

    // Derived state, recomputed by updateState
    public boolean repetitionDraw;
    public boolean fiftyMoveDraw;
    public boolean insufficientMaterial;
    public boolean stalemate;
    public boolean checkmateOrDraw;
    public boolean kingInCheck;
    /**
     * Holds the moves that updateState obtains from the engine; it stays empty until then.
     */
    public final EntryList moveGenerator;

    // Board size
    public int width;
    public int height;
    public static final EmptyEntry SENTINEL = new EmptyEntry((byte) 11);
    public static final BoardCopier COPIER = new BoardCopier();
    /**
     * Stores a board as TypedRecordCodec kind 11: size, squares (Piece.CODEC), move counters,
     * position history, side to move, castling rights and the en passant square.
     */
    public static final TypedRecordCodec CODEC = new TypedRecordCodec((byte) 11);

    /**
     * The move list starts with room for 256 moves; the position fields are left for the caller or
     * copyFrom to fill.
     */
    public ChessBoard() {
        EntryList col = new EntryList();
        col.list = new ObjectList(256, 0);
        moveGenerator = col;
    }

    /**
     * Looks only at the moves from the last updateState, and answers false once the game is over
     * even if moves remain.
     */
    public final boolean hasMatchingMove(int fs, int fr, int ts, int tr, PieceType prom) {
        if (isGameOver()) return false;
        int i = 0;
        while (i < moveGenerator.list.size) {
            ChessMove m = moveGenerator.getEntry(i);
            if (m.matches(fs, fr, ts, tr, prom, m.ply))
                return true;
            i++;
        }
        return false;
    }

    /**
     * Example: a rank of 3 means both sides are open, while 2 means queenside only, so
     * canCastle(c, true) is false.
     */
    public final boolean canCastle(PlayerColor c, boolean kingSide) {
        return (castlingRights.rank(c) & (kingSide ? 1 : 2)) != 0;
    }

    /**
     * There is no bounds check here. A file outside 0 to width-1 lands on a neighbouring rank's
     * square, and a rank out of range throws from the array. Example on width 8: (4, 1) is index
     * 12.
     */
    public final Piece pieceAt(int f, int r) {
        return squares[r * width + f];
    }

    public final Piece getPiece(int f, int r) {
        return pieceAt(f, r);
    }

    public final boolean hasPieceOf(PlayerColor c) {
        for (int r = 0; r < height; r++)
            for (int f = 0; f < width; f++)
                if (pieceAt(f, r) != null && c == pieceAt(f, r).side)
                    return true;
        return false;
    }

    public final boolean isGameOver() {
        return stalemate || repetitionDraw || fiftyMoveDraw || insufficientMaterial || checkmateOrDraw;
    }

    /**
     * Counts pieces of both colours.
     */
    public final int countPieces(PieceType t) {
        int n = 0;
        for (int r = 0; r < height; r++)
            for (int f = 0; f < width; f++)
                if (pieceAt(f, r) != null && t == pieceAt(f, r).type)
                    n++;
        return n;
    }

    public final void updateState() {
        EntryList col = moveGenerator;
        // The list is cleared before the engine fills it. If the engine throws, the list keeps
        // only what was added before the failure, and an empty list makes the position count as
        // checkmate or stalemate below.
        col.list.clear();
        try {
            EngineBase engine = Defaults4.instance;
            EmptyContainer channel = EngineBase.DEFAULT_CHANNEL;
            channel.finished = false;
            engine.think(channel, this, col, 0);
        }
        catch (Exception e) {
            AppHelpers.logFailure("Error obtaining chess moves (engine disposed?).", e);
        }
        fiftyMoveDraw = fiftyMoveCounter >= 100;

        // The repetition check looks at no more than the last 100 positions: the entry at
        // halfMoveClock is compared with each earlier one. Example: halfMoveClock 8 gives ci 9, so
        // entry 8 is compared with entries 0 to 7; two matches make rc 3, which is a draw.
        int ci = Math.min(halfMoveClock + 1, 100);
        int rc = 1;
        if (ci > 0) {
            long cur = positionHistory[ci - 1];
            for (int j = 0; j < ci - 1; j++)
                if (cur == positionHistory[j]) rc++;
        }
        repetitionDraw = rc >= 3;

        int q = countPieces(PieceType.QUEEN);
        int r = countPieces(PieceType.ROOK);
        int p = countPieces(PieceType.PAWN);
        int b = countPieces(PieceType.BISHOP);
        int k = countPieces(PieceType.KNIGHT);
        // Counted over both sides: there must be no queens, rooks or pawns, plus either no bishops
        // and at most one knight, or at most one bishop and no knights. Example: a lone bishop
        // gives b 1 and k 0, so the result is true; two knights give k 2, so it is false.
        insufficientMaterial = (q == 0) && (r == 0) && (p == 0)
                && ((b == 0 && k <= 1) || (b <= 1 && k == 0));

        // Takes the first king of the side to move in index order; kf stays -1 when there is none.
        int kf = -1;
        int i = 0;
        while (i < squares.length) {
            Piece pc = squares[i];
            if (pc != null && pc.side == sideToMove && pc.type == PieceType.KING) { kf = i; break; }
            i++;
        }
        if (kf >= 0) {
            int kFile = kf % width;
            // Squares are stored row by row, so the rank is the index divided by the width.
            int kRank = kf / width;
            kingInCheck = false;
            // bx and by follow the file and rank of square i, advanced in step with i at the
            // bottom of the loop, so no division is needed inside it.
            int bx = 0;
            int ax = 0;
            int by = 0;
            i = 0;
            while (i < squares.length) {
                Piece pc = squares[i];
                PieceType pt = (pc != null && pc.side != sideToMove) ? pc.type : null;
                if (pt != null) {
                    switch (pt) {
                        case KING:
                            break;
                        case ROOK: case BISHOP: case QUEEN: {
                            if (pt == PieceType.ROOK || pt == PieceType.QUEEN) {
                                int x = bx + 1;
                                // Each ray steps outward and tests the king's square before
                                // testing for a piece there. The king is therefore reached, while
                                // any other piece in the way stops the ray.
                                while (x < width) {
                                    if (kFile == x && kRank == by) { kingInCheck = true; break; }
                                    if (pieceAt(x, by) != null) break;
                                    x++;
                                }
                                x = bx - 1;
                                while (x >= 0) {
                                    if (kFile == x && kRank == by) { kingInCheck = true; break; }
                                    if (pieceAt(x, by) != null) break;
                                    x--;
                                }
                                int y = by + 1;
                                while (y < height) {
                                    if (kFile == bx && kRank == y) { kingInCheck = true; break; }
                                    if (pieceAt(bx, y) != null) break;
                                    y++;
                                }
                                y = by - 1;
                                while (y >= 0) {
                                    if (kFile == bx && kRank == y) { kingInCheck = true; break; }
                                    if (pieceAt(bx, y) != null) break;
                                    y--;
                                }
                            }
                            if (pt == PieceType.BISHOP || pt == PieceType.QUEEN) {
                                int x = bx + 1;
                                int y = by + 1;
                                while (x < width && y < height) {
                                    if (kFile == x && kRank == y) { kingInCheck = true; break; }
                                    if (pieceAt(x, y) != null) break;
                                    x++; y++;
                                }
                                x = bx - 1;
                                y = by + 1;
                                while (x >= 0 && y < height) {
                                    if (kFile == x && kRank == y) { kingInCheck = true; break; }
                                    if (pieceAt(x, y) != null) break;
                                    x--; y++;
                                }
                                x = bx - 1;
                                y = by - 1;
                                while (x >= 0 && y >= 0) {
                                    if (kFile == x && kRank == y) { kingInCheck = true; break; }
                                    if (pieceAt(x, y) != null) break;
                                    x--; y--;
                                }
                                x = bx + 1;
                                y = by - 1;
                                while (x < width && y >= 0) {
                                    if (kFile == x && kRank == y) { kingInCheck = true; break; }
                                    if (pieceAt(x, y) != null) break;
                                    x++; y--;
                                }
                            }
                            break;
                        }
                        case KNIGHT: {
                            // The eight knight jumps, as file and rank offsets of 1 and 2 from the
                            // knight.
                            if ((kFile == bx - 2 && (kRank == by - 1 || kRank == by + 1)) ||
                                    (kFile == bx - 1 && (kRank == by - 2 || kRank == by + 2)) ||
                                    (kFile == bx + 1 && (kRank == by - 2 || kRank == by + 2)) ||
                                    (kFile == bx + 2 && (kRank == by - 1 || kRank == by + 1)))
                                kingInCheck = true;
                            break;
                        }
                        case PAWN: {
                            // A white pawn attacks the two diagonal squares one rank higher, and a
                            // black pawn the two one rank lower.
                            if (pc.side == PlayerColor.WHITE) {
                                if ((kFile == bx - 1 && kRank == by + 1) || (kFile == bx + 1 && kRank == by + 1))
                                    kingInCheck = true;
                            }
                            else {
                                if ((kFile == bx - 1 && kRank == by - 1) || (kFile == bx + 1 && kRank == by - 1))
                                    kingInCheck = true;
                            }
                            break;
                        }
                        // A type not handled above is reported through ErrorReporter and the
                        // method returns, leaving stalemate and checkmateOrDraw as they were.
                        default:
                            ErrorReporter.throwWithPrefix(pt, "Cast not implemented: ");
                            return;
                    }
                }
                // Stops at the first attacker found, since one is enough to set kingInCheck.
                if (kingInCheck) break;
                bx++;
                if (bx >= width) { bx = 0; by++; }
                i++;
            }
        }
        else {
            // Without a king, the side counts as not in check, so having no moves then reads as
            // stalemate.
            AppHelpers.logWarning("No king found for " + sideToMove);
            kingInCheck = false;
        }

        stalemate = false;
        checkmateOrDraw = false;
        // With no moves left, being in check means checkmate. Otherwise stalemate is set only when
        // no other draw flag already applies, so the message names that draw instead.
        if (moveGenerator.list.size <= 0) {
            if (kingInCheck) {
                checkmateOrDraw = true;
            }
            else {
                stalemate = !fiftyMoveDraw && !repetitionDraw && !insufficientMaterial;
            }
        }
    }

    /**
     * This board's squares array must hold at least this board's width times height entries, since
     * the loop uses this board's own size. Piece objects are shared with o, while position history
     * and castling rights get new storage, so later changes to those do not reach o.
     */
    public final void copyFrom(ChessBoard o) {
        int total = width * height;
        for (int idx = 0; idx < total; idx++)
            squares[idx] = o.squares[idx];
        halfMoveClock = o.halfMoveClock;
        fiftyMoveCounter = o.fiftyMoveCounter;
        positionHistory = new long[o.positionHistory.length];
        System.arraycopy(o.positionHistory, 0, positionHistory, 0, positionHistory.length);
        sideToMove = o.sideToMove;
        // Rebuilt with capacity 2 from the source's keys, in the source's order.
        castlingRights = new KeyedSortedCollection(2, (byte) 2);
        int ci = 0;
        while (ci < o.castlingRights.order.size) {
            PlayerColor cKey = (PlayerColor) o.castlingRights.order.get(ci);
            castlingRights.setCount(cKey, o.castlingRights.rank(cKey));
            ci++;
        }
        if (o.enPassant != null) {
            enPassant = enPassantStore;
            enPassantStore.file = o.enPassant.file;
            enPassantStore.rank = o.enPassant.rank;
        }
        else {
            enPassant = null;
        }
        // The flags are copied and then recomputed by updateState, which also regenerates the move
        // list.
        repetitionDraw = o.repetitionDraw;
        fiftyMoveDraw = o.fiftyMoveDraw;
        insufficientMaterial = o.insufficientMaterial;
        stalemate = o.stalemate;
        checkmateOrDraw = o.checkmateOrDraw;
        kingInCheck = o.kingInCheck;
        updateState();
    }

    /**
     * Setting ORs in bit 1 for kingside or bit 2 for queenside. Clearing ANDs with 0xFE or 0xFD,
     * which also drops any bits above the lowest eight. Example: a rank of 3 with kingside cleared
     * becomes 3 & 0xFE = 2.
     */
    public final void setCastling(PlayerColor c, boolean kingSide, boolean v) {
        if (v)
            castlingRights.setCount(c, castlingRights.rank(c) | (kingSide ? 1 : 2));
        else
            castlingRights.setCount(c, castlingRights.rank(c) & (kingSide ? 0xFE : 0xFD));
    }

    /**
     * Returns null while the game runs. Draws are checked in a fixed order, so when several flags
     * hold, stalemate comes before repetition, and repetition before fifty moves. If no draw flag
     * holds, the game ended by checkmate and the winner is the side not to move. Each text has the
     * form key[i18n]: text, which toString passes to the logger's localize.
     */
    public final String getGameOverMessage() {
        if (!isGameOver())
            return null;
        if (stalemate || repetitionDraw || fiftyMoveDraw || insufficientMaterial) {
            if (stalemate)
                return "Stalemate[i18n]: Stalemate";
            if (repetitionDraw)
                return "DrawByRepetition[i18n]: Draw by Repetition";
            if (fiftyMoveDraw)
                return "DrawBy50MoveRule[i18n]: Draw by Fifty-Move Rule";
            if (insufficientMaterial)
                return "NotEnoughMaterial[i18n]: Not enough Material";
            return "UnknownDraw[i18n]: Unknown Draw";
        }
        PlayerColor winner = sideToMove == PlayerColor.WHITE ? PlayerColor.BLACK : PlayerColor.WHITE;
        return LocalizedMessage.format("XWonByCheckmate[i18n]: {0} won by Checkmate", winner);
    }

    @Override
    public final String toString() {
        // The header and borders are fixed text for eight files labelled a to h. Ranks are printed
        // from height down to 1, so rank 1 ends at the bottom.
        String out = "     a   b   c   d   e   f   g   h  \n   +---+---+---+---+---+---+---+---+\n";
        int r = height - 1;
        while (r >= 0) {
            String row = " " + (r + 1) + " | ";
            for (int f = 0; f < width; f++) {
                Piece p = pieceAt(f, r);
                row = row + (p != null ? p.toSymbol() : ' ') + " | ";
            }
            row = row + (r + 1) + "\n";
            out = (out + row) + "   +---+---+---+---+---+---+---+---+\n";
            r--;
        }
        out += "     a   b   c   d   e   f   g   h\n\n";
        String status = out + "Status: "
                + (isGameOver() ? LogSettings.logger.localize(getGameOverMessage()) : "ongoing...") + "\n";
        status += "Move Count: " + halfMoveClock + " (half)\n";
        status += "Side to Move: " + sideToMove + "\n";
        status += "White:  O-O: " + (canCastle(PlayerColor.WHITE, true) ? "yes" : "no") + "   O-O-O: "
                + ((canCastle(PlayerColor.WHITE, false) ? "yes" : "no") + "\n");
        status += "Black:  O-O: " + (canCastle(PlayerColor.BLACK, true) ? "yes" : "no") + "   O-O-O: "
                + ((canCastle(PlayerColor.BLACK, false) ? "yes" : "no") + "\n");
        status += "En Passant: " + (enPassant != null ? "yes (" + enPassant + ")" : "no") + "\n";
        status += "50-Move Rule: " + fiftyMoveCounter + "\n";
        return status;
    }
}
