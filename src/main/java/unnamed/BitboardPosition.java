/*
 * Holds a chess position as six piece-type bitboards and two colour bitboards, with bit index
 * rank*8+file, and generates legal moves into a reusable MoveList. The ChessBoard constructor or
 * copyFrom fills the state; togglePiece and removePieceAt edit one square and keep the type bit
 * and colour bit in step. generateMoves first adds en passant captures. It then adds either all
 * piece, king and castling moves or, when in check, only king escapes and captures or blocks of a
 * single checker. Finally it strips moves that would expose the king along a pin line or through
 * an en passant capture, and sorts the list.
 */
package unnamed;

import java.util.Arrays;

/**
 * A bitboard representation of a chess position.
 * Bit index 0 = a1, 1 = b1, ..., 7 = h1, 8 = a2, ..., 63 = h8.
 * (Little-endian rank-file mapping; rank increases upward.)
 */
public final class BitboardPosition {
    // Piece placement bitboards
    public long pawns;
    public long knights;
    public long bishops;
    public long rooks;
    public long queens;
    public long kings;

    // Color bitboards
    public long whitePieces;
    public long blackPieces;

    // State
    public boolean whiteToMove;
    public int enPassantSquare; // 0 means none; otherwise bit index
    // Castling rights bitboard encoding:
    // bit 7 (0x80): white kingside, bit 0 (0x01): white queenside
    // bit 63 (0x8000000000000000): black kingside, bit 56 (0x0100000000000000): black queenside
    public long castlingRights;

    public BitboardPosition() {
    }

    /**
     * Scans rank by rank, then file by file, so bitIndex equals rank*8+file; for example, file 4
     * rank 0 gets bit 4 and file 0 rank 1 gets bit 8. A piece type outside the six cases fails
     * through ThrowHelper, and any side other than WHITE is recorded as black.
     */
    public BitboardPosition(ChessBoard board) {
        long pawns = 0L, knights = 0L, bishops = 0L, rooks = 0L, queens = 0L, kings = 0L;
        long whitePieces = 0L, blackPieces = 0L;

        int bitIndex = 0;
        for (int rank = 0; rank < 8; ++rank) {
            for (int file = 0; file < 8; ++file) {
                Piece piece = board.getPiece(file, rank);
                if (piece != null) {
                    long bit = 1L << bitIndex;
                    switch (piece.type) {
                        case PAWN -> pawns |= bit;
                        case KNIGHT -> knights |= bit;
                        case BISHOP -> bishops |= bit;
                        case ROOK -> rooks |= bit;
                        case QUEEN -> queens |= bit;
                        case KING -> kings |= bit;
                        default -> {
                            ThrowHelper.throwWithPrefix(piece.type, "Piece type not implemented: ");
                            throw null;
                        }
                    }
                    if (piece.side == Side.WHITE) {
                        whitePieces |= bit;
                    } else {
                        blackPieces |= bit;
                    }
                }
                ++bitIndex;
            }
        }

        boolean whiteToMove = board.sideToMove == Side.WHITE;

        int enPassantSquare = 0;
        Square ep = board.enPassant;
        if (ep != null) {
            // Uses the same rank*8+file packing as the scan: an en passant square on file 2, rank
            // 5 gives 5<<3|2 = 42.
            enPassantSquare = ep.rank << 3 | ep.file;
        }

        long castlingRights = 0L;
        // Each right is stored as one corner bit. generateMoves later selects these bits with a
        // back-rank mask and treats each one as the castling rook's square, so h1 is bit 7 and a8
        // is bit 56.
        if (board.canCastle(Side.WHITE, true)) castlingRights |= 0x80L;
        if (board.canCastle(Side.WHITE, false)) castlingRights |= 0x01L;
        if (board.canCastle(Side.BLACK, true)) castlingRights |= 0x8000000000000000L;
        if (board.canCastle(Side.BLACK, false)) castlingRights |= 0x0100000000000000L;

        this.pawns = pawns;
        this.knights = knights;
        this.bishops = bishops;
        this.rooks = rooks;
        this.queens = queens;
        this.kings = kings;
        this.whitePieces = whitePieces;
        this.blackPieces = blackPieces;
        this.whiteToMove = whiteToMove;
        this.enPassantSquare = enPassantSquare;
        this.castlingRights = castlingRights;
    }

    /**
     * Places a piece. removePieceAt first empties the square, so the XORs below always set the bit
     * rather than clear it. On an unknown type, the square is left empty after ThrowHelper.report.
     */
    public final void togglePiece(int bitIndex, boolean isWhite, PieceType pieceType) {
        removePieceAt(bitIndex);

        long bitMask = 1L << bitIndex;

        switch (pieceType) {
            case PAWN -> pawns ^= bitMask;
            case KNIGHT -> knights ^= bitMask;
            case BISHOP -> bishops ^= bitMask;
            case ROOK -> rooks ^= bitMask;
            case QUEEN -> queens ^= bitMask;
            case KING -> kings ^= bitMask;
            default -> {
                ThrowHelper.report(pieceType, "Role missing: ");
                return;
            }
        }

        if (isWhite) {
            whitePieces ^= bitMask;
        } else {
            blackPieces ^= bitMask;
        }
    }

    public final long getOccupied() {
        return whitePieces | blackPieces;
    }

    public final long getColorPieces(boolean isWhite) {
        return isWhite ? whitePieces : blackPieces;
    }

    /**
     * Does nothing on an empty square. Otherwise it flips the bit in the first type bitboard that
     * holds the square, then flips the colour bit; any square not in whitePieces is treated as
     * black.
     */
    public final void removePieceAt(int sq) {
        if (Bitboards.isBitSet(sq, getOccupied())) {
            PieceType role = null;
            if (Bitboards.isBitSet(sq, pawns)) role = PieceType.PAWN;
            else if (Bitboards.isBitSet(sq, knights)) role = PieceType.KNIGHT;
            else if (Bitboards.isBitSet(sq, bishops)) role = PieceType.BISHOP;
            else if (Bitboards.isBitSet(sq, rooks)) role = PieceType.ROOK;
            else if (Bitboards.isBitSet(sq, queens)) role = PieceType.QUEEN;
            else if (Bitboards.isBitSet(sq, kings)) role = PieceType.KING;

            long bit = 1L << sq;
            switch (role) {
                case PAWN -> pawns ^= bit;
                case KNIGHT -> knights ^= bit;
                case BISHOP -> bishops ^= bit;
                case ROOK -> rooks ^= bit;
                case QUEEN -> queens ^= bit;
                case KING -> kings ^= bit;
                default -> {
                    ThrowHelper.report(role, "Role missing: ");
                    return;
                }
            }

            if (Bitboards.isBitSet(sq, whitePieces)) {
                whitePieces ^= bit;
            } else {
                blackPieces ^= bit;
            }
        }
    }

    /**
     * Overwrites moveList from index 0 by filling its preallocated entries through set and append,
     * so the entries array must have room for every move in the position.
     */
    public final void generateMoves(MoveList moveList) {
        moveList.size = 0;
        MoveEntry[] moves = moveList.entries;

        // en passant captures
        if (enPassantSquare != 0) {
            // Finds own pawns that can capture en passant by looking up the other colour's pawn
            // attack table from the target square: a pawn attacks a square exactly when a pawn of
            // the other colour on that square would attack it.
            long epPawns = getColorPieces(whiteToMove) & pawns
                    & (whiteToMove ? Bitboards.blackPawnAttacks : Bitboards.whitePawnAttacks)[enPassantSquare];
            while (epPawns != 0) {
                // Each bit loop in this class takes the lowest set bit with numberOfTrailingZeros
                // and clears it with x & (x - 1); for example, 0b1100 yields square 2, then 0b1000
                // remains.
                int pawnBit = Long.numberOfTrailingZeros(epPawns);
                moves[moveList.size++].set(this, MoveType.EN_PASSANT, PieceType.PAWN, pawnBit, enPassantSquare, null);
                epPawns &= epPawns - 1;
            }
        }

        long kingBitboard = kings & getColorPieces(whiteToMove);
        int kingSquare = Long.numberOfTrailingZeros(kingBitboard);

        // check detection
        long checkers = Bitboards.pieceAttacks(this, kingSquare, !whiteToMove, getOccupied());

        // checkers holds the enemy pieces that attack the king's square with the current
        // occupancy; zero means the side to move is not in check, so every square without an own
        // piece is a valid target.
        if (checkers == 0L) {
            long enemies = ~getColorPieces(whiteToMove);
            addPieceMoves(enemies, moveList);
            addKingMoves(kingSquare, enemies, moveList);

            long occupied = getOccupied();

            // castling rights hold the castling rook squares on the back rank
            long castleRooks = castlingRights & Bitboards.fileMasks[whiteToMove ? 0 : 7];
            // castleRooks keeps only the rights bits inside the mover's back-rank mask. For each
            // rook, the line between king and rook must be empty. The king's start square, its
            // destination on file 2 or 6 and the squares between must all be unattacked. Example:
            // king e1 (4) and rook h1 (7) give destination g1 (6), so e1, f1 and g1 are checked.
            castles:
            while (castleRooks != 0) {
                int rookSq = Long.numberOfTrailingZeros(castleRooks);
                if ((Bitboards.lineMasks[kingSquare][rookSq] & occupied) == 0L) {
                    int castleKingSq = Bitboards.withFile(rookSq < kingSquare ? 2 : 6, kingSquare);
                    long kingBit = 1L << kingSquare;
                    long sqsBetween = Bitboards.lineMasks[kingSquare][castleKingSq] | 1L << castleKingSq;
                    sqsBetween |= kingBit;
                    while (sqsBetween != 0L) {
                        int sq = Long.numberOfTrailingZeros(sqsBetween);
                        // The king's bit is removed from the occupancy so that the king does not
                        // block a slider's attack along the rank. An attacked square clears this
                        // rook's bit before the labelled continue, because the continue skips the
                        // clear at the end of the loop.
                        if (Bitboards.pieceAttacks(this, sq, !whiteToMove, occupied ^ kingBit) != 0L) {
                            castleRooks &= castleRooks - 1;
                            continue castles;
                        }
                        sqsBetween &= sqsBetween - 1;
                    }
                    // A castling move is stored with the rook's square as its target, not the
                    // king's destination.
                    moves[moveList.size++].set(this, MoveType.CASTLING, PieceType.KING, kingSquare, rookSq, null);
                }
                castleRooks &= castleRooks - 1;
            }
        } else {
            // a checking slider still attacks the squares behind the king on its line
            long uncovered = 0L;
            // Only checking sliders are kept here. The extra mask is needed because addKingMoves
            // tests targets with the current occupancy, where the king still blocks the checker's
            // ray. Without it, a retreat along that line would look safe.
            long remainingCheckers = (bishops ^ rooks ^ queens) & checkers;
            while (remainingCheckers != 0L) {
                int sq = Long.numberOfTrailingZeros(remainingCheckers);
                uncovered |= Bitboards.betweenMasks[kingSquare][sq] ^ 1L << sq;
                remainingCheckers &= remainingCheckers - 1;
            }
            // King targets exclude own pieces and the squares in uncovered; each remaining target
            // is still tested for attack inside addKingMoves.
            addKingMoves(kingSquare, ~getColorPieces(whiteToMove) & ~uncovered, moveList);

            // a single checker may be captured or blocked
            if ((checkers - 1 & checkers) == 0L) {
                // checkers is non-zero here, so x & (x - 1) being zero means exactly one checker;
                // with two checkers, only king moves answer the check. The mask passed on is the
                // line from king to checker plus the checker's square, which allows blocks and
                // captures.
                int checkerSq = Long.numberOfTrailingZeros(checkers);
                long checkerAtkRay = Bitboards.lineMasks[kingSquare][checkerSq] | checkers;
                addPieceMoves(checkerAtkRay, moveList);
            }
        }

        long occupied = getOccupied();
        // Finds enemy rooks, bishops and queens that line up with the king. It uses empty-board
        // rays (occupancy 0), so pieces standing in between are ignored.
        long attackers = getColorPieces(!whiteToMove) & (Bitboards.rookAttacks(kingSquare, 0L) & (rooks ^ queens) | Bitboards.bishopAttacks(kingSquare, 0L) & (bishops ^ queens));
        long kingBlockable = 0L;
        while (attackers != 0) {
            int sq = Long.numberOfTrailingZeros(attackers);
            long remaining = (Bitboards.lineMasks[kingSquare][sq]) & occupied;
            // When the line from king to slider holds at most one occupied square, that square (if
            // any) joins kingBlockable; two or more blockers mean no pin. Example: rook a1, king
            // a8 and only a knight on a4 between them gives a single bit.
            if ((remaining - 1 & remaining) == 0L) kingBlockable |= remaining;
            attackers &= attackers - 1;
        }

        // The filter runs only when some piece may be pinned or an en passant capture is possible.
        if (kingBlockable != 0 || enPassantSquare != 0) {
            // Walks backwards, so that when a removed move is swapped with the last live entry,
            // that entry has already been examined. The swap also keeps the removed MoveEntry
            // object in the array for reuse.
            for (int i = moveList.size - 1; i >= 0; --i) {
                MoveEntry move = moveList.getEntry(i);
                // ordinal 0: ordinary move, ordinal 1: en passant; other move types are kept
                int ordinal = move.kind.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        continue;
                    }
                    // Builds the occupancy after the capture: it clears the moving pawn's bit and
                    // the withFile(move.toSquare, move.fromSquare) bit and sets the target bit. If
                    // an enemy rook, bishop or queen then sees the king, the capture is removed.
                    long newOcc = getOccupied() ^ 1L << move.fromSquare ^ 1L << Bitboards.withFile(move.toSquare, move.fromSquare) | 1L << move.toSquare;
                    if ((Bitboards.rookAttacks(kingSquare, newOcc) & getColorPieces(!whiteToMove) & (rooks ^ queens)) == 0
                            && (Bitboards.bishopAttacks(kingSquare, newOcc) & getColorPieces(!whiteToMove) & (bishops ^ queens)) == 0) {
                        continue;
                    }
                } else {
                    // An ordinary move by an own piece in kingBlockable is kept only when
                    // betweenMasks[from][to] contains the king's square; ordinary moves by other
                    // pieces are always kept.
                    boolean captureIsPinned = Bitboards.isBitSet(kingSquare, Bitboards.betweenMasks[move.fromSquare][move.toSquare]);
                    long affectedPawns = getColorPieces(whiteToMove) & kingBlockable;
                    if (!Bitboards.isBitSet(move.fromSquare, affectedPawns) || captureIsPinned) {
                        continue;
                    }
                }
                --moveList.size;
                if (i < moveList.size) {
                    MoveEntry temp = moves[i];
                    moves[i] = moves[moveList.size];
                    moves[moveList.size] = temp;
                }
            }
        }
        // Sorts the live entries by MoveEntry's natural ordering; the slots past size are left
        // untouched.
        Arrays.sort(moves, 0, moveList.size);
    }

    /**
     * Appends pawn, knight, bishop, rook and queen moves whose target lies in the enemies mask.
     * Callers pass either every non-own square or, under a single check, the blocking line plus
     * the checker. Pawn captures also need an enemy piece on the target, and pushes need an empty
     * square.
     */
    public final void addPieceMoves(long enemies, MoveList moveList) {
        long occupied = getOccupied();
        long piecePositions = getColorPieces(whiteToMove) & pawns;
        while (piecePositions != 0L) {
            long idx = Long.numberOfTrailingZeros(piecePositions);
            long attacks = (whiteToMove ? Bitboards.whitePawnAttacks : Bitboards.blackPawnAttacks)[(int) idx] & getColorPieces(!whiteToMove) & enemies;
            while (attacks != 0L) {
                addPawnMoves((int) idx, Long.numberOfTrailingZeros(attacks), moveList);
                attacks &= attacks - 1;
            }
            piecePositions &= piecePositions - 1;
        }
        long open = ~occupied;

        // Computes the pushes of all pawns at once: a shift by 8 moves white pawns up one rank, an
        // unsigned shift moves black pawns down one rank, and the result is masked to empty
        // squares.
        long singleForwardPawnMoves = (whiteToMove ? ((whitePieces & pawns) << 8) : ((blackPieces & pawns) >>> 8)) & open;
        // Advances the single-push set again onto empty squares and keeps only targets in
        // fileMasks[3] for white or fileMasks[4] for black. A white pawn on a2 (bit 8) reaches bit
        // 16 and then bit 24, and 24>>>3 is 3.
        long doubleForwardPawnMoves = open & (whiteToMove ? (singleForwardPawnMoves << 8) : (singleForwardPawnMoves >>> 8)) & Bitboards.fileMasks[whiteToMove ? 3 : 4];

        piecePositions = singleForwardPawnMoves & enemies;
        while (piecePositions != 0L) {
            int to = Long.numberOfTrailingZeros(piecePositions);
            // Recovers the origin from the target: 8 below for white, 8 above for black; a white
            // push to 20 comes from 12.
            addPawnMoves(to + (whiteToMove ? -8 : 8), to, moveList);
            piecePositions &= piecePositions - 1;
        }
        piecePositions = doubleForwardPawnMoves & enemies;
        while (piecePositions != 0L) {
            int to = Long.numberOfTrailingZeros(piecePositions);
            // A double push cannot reach the last rank, so it is appended directly without a
            // promotion check.
            moveList.append(this, PieceType.PAWN, to + (whiteToMove ? -16 : 16), to, null);
            piecePositions &= piecePositions - 1;
        }
        piecePositions = getColorPieces(whiteToMove) & knights;
        while (piecePositions != 0L) {
            int idx = Long.numberOfTrailingZeros(piecePositions);
            long attacks = Bitboards.knightAttacks[idx] & enemies;
            while (attacks != 0L) {
                int to = Long.numberOfTrailingZeros(attacks);
                moveList.append(this, PieceType.KNIGHT, idx, to, null);
                attacks &= attacks - 1;
            }
            piecePositions &= piecePositions - 1;
        }
        piecePositions = getColorPieces(whiteToMove) & bishops;
        while (piecePositions != 0L) {
            int idx = Long.numberOfTrailingZeros(piecePositions);
            long attacks = Bitboards.bishopAttacks(idx, occupied) & enemies;
            while (attacks != 0L) {
                int to = Long.numberOfTrailingZeros(attacks);
                moveList.append(this, PieceType.BISHOP, idx, to, null);
                attacks &= attacks - 1;
            }
            piecePositions &= piecePositions - 1;
        }
        piecePositions = getColorPieces(whiteToMove) & rooks;
        while (piecePositions != 0L) {
            int idx = Long.numberOfTrailingZeros(piecePositions);
            long attacks = Bitboards.rookAttacks(idx, occupied) & enemies;
            while (attacks != 0L) {
                int to = Long.numberOfTrailingZeros(attacks);
                moveList.append(this, PieceType.ROOK, idx, to, null);
                attacks &= attacks - 1;
            }
            piecePositions &= piecePositions - 1;
        }
        piecePositions = getColorPieces(whiteToMove) & queens;
        while (piecePositions != 0L) {
            int idx = Long.numberOfTrailingZeros(piecePositions);
            // Diagonal and straight rays share no squares, so this XOR gives the same result as
            // OR.
            long attacks = (Bitboards.bishopAttacks(idx, occupied) ^ Bitboards.rookAttacks(idx, occupied)) & enemies;
            while (attacks != 0L) {
                int to = Long.numberOfTrailingZeros(attacks);
                moveList.append(this, PieceType.QUEEN, idx, to, null);
                attacks &= attacks - 1;
            }
            piecePositions &= piecePositions - 1;
        }
    }

    public final void addPawnMoves(int fromIdx, int toIdx, MoveList moveList) {
        // toIdx >>> 3 is the rank. Reaching rank 7 (white) or rank 0 (black) adds four entries,
        // one for each promotion piece.
        if (toIdx >>> 3 == (whiteToMove ? 7 : 0)) {
            moveList.append(this, PieceType.PAWN, fromIdx, toIdx, PieceType.QUEEN);
            moveList.append(this, PieceType.PAWN, fromIdx, toIdx, PieceType.KNIGHT);
            moveList.append(this, PieceType.PAWN, fromIdx, toIdx, PieceType.ROOK);
            moveList.append(this, PieceType.PAWN, fromIdx, toIdx, PieceType.BISHOP);
            return;
        }
        moveList.append(this, PieceType.PAWN, fromIdx, toIdx, null);
    }

    /**
     * Tests each target for enemy attack with the current occupancy, in which the king's own
     * square still blocks rays; generateMoves makes up for this when in check.
     */
    public final void addKingMoves(int kingSquare, long enemies, MoveList moveList) {
        long kingMoves = Bitboards.kingAttacks[kingSquare] & enemies;
        while (kingMoves != 0) {
            int to = Long.numberOfTrailingZeros(kingMoves);
            if (Bitboards.pieceAttacks(this, to, !whiteToMove, getOccupied()) == 0) {
                moveList.append(this, PieceType.KING, kingSquare, to, null);
            }
            kingMoves &= kingMoves - 1; //next bit!
        }
    }

    /**
     * Copies all eleven fields, so this position becomes equal to other. The two stay independent
     * because every field is a primitive.
     */
    public final void copyFrom(BitboardPosition other) {
        this.pawns = other.pawns;
        this.knights = other.knights;
        this.bishops = other.bishops;
        this.rooks = other.rooks;
        this.queens = other.queens;
        this.kings = other.kings;
        this.whitePieces = other.whitePieces;
        this.blackPieces = other.blackPieces;
        this.whiteToMove = other.whiteToMove;
        this.enPassantSquare = other.enPassantSquare;
        this.castlingRights = other.castlingRights;
    }
}
