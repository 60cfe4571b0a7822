/*
 * Scores chess moves with a fixed-depth negamax alpha-beta search over bitboard positions. think
 * borrows a ListPair of object pools from the cache, generates the root moves, scores each with
 * search and sorts the resulting ChessMove entries. search copies the position, applies one move,
 * flips the side to move, then either evaluates or recurses over the replies, recycling positions
 * and move lists through the pools. search reads the pawn attack tables, which release sets to
 * null, so searches belong between a refresh and its matching release.
 */
package unnamed;

import java.util.Arrays;

public final class SearchEngine extends EngineBase {

    public static int search(RunOnceTask task, ListPair pools, BitboardPosition position, MoveEntry move, int alpha, int beta, int depth) {
        MoveList moves;
        ObjectArrayList moveListPool;
        ObjectArrayList positionPool;
        BitboardPosition next;
        moveListPool = pools.names;
        positionPool = pools.ids;
        // A spare position is taken from the pool's end when one exists; either way copyFrom makes
        // the child start from the parent, which is not modified here.
        int pooled = positionPool.size;
        if (pooled > 0) {
            next = (BitboardPosition) positionPool.removeAt(pooled - 1);
            next.copyFrom(position);
        } else {
            next = new BitboardPosition();
            next.copyFrom(position);
        }
        // En passant lasts one move, so it is cleared and set again below only after a qualifying
        // double push.
        next.enPassantSquare = 0;
        switch (move.kind.ordinal()) {
            case 0: {
                if (move.piece == PieceType.PAWN) {
                    // Squares are numbered rank*8+file, so a push of two ranks differs by 16, e.g.
                    // from 12 to 28.
                    int distance = Math.abs(move.fromSquare - move.toSquare);
                    // Double pawn push: only mark en passant if an enemy pawn can capture
                    if (distance == 16) {
                        // whiteToMove still names the mover at this point, so this selects the
                        // opponent's pawns.
                        long opponentPieces = next.getColorPieces(!next.whiteToMove) & next.pawns;

                        if (opponentPieces != 0L) {
                            int passedSquare = move.fromSquare + (next.whiteToMove ? 8 : -8);

                            // An enemy pawn attacks the skipped square exactly when a mover's pawn
                            // standing there would attack the enemy pawn, so the mover's attack
                            // table indexed by passedSquare finds the capturers.
                            if ((opponentPieces & (next.whiteToMove ? Bitboards.whitePawnAttacks : Bitboards.blackPawnAttacks)[passedSquare]) != 0) {
                                next.enPassantSquare = passedSquare;
                            }
                        }
                    }
                }

                // castlingRights keeps one bit per square; king and rook moves narrow it, and
                // landing on an occupied square clears that square's bit, tested before the board
                // is changed.
                if (next.castlingRights != 0L) {
                    if ((move.piece == PieceType.KING)) {
                        next.castlingRights &= Bitboards.fileMasks[next.whiteToMove ? 7 : 0];
                    } else if (move.piece == PieceType.ROOK) {
                        next.castlingRights &= ~(1L << move.fromSquare);
                    }

                    if (Bitboards.isBitSet(move.toSquare, next.getOccupied())) {
                        next.castlingRights &= ~(1L << move.toSquare);
                    }
                }
                next.removePieceAt(move.fromSquare);
                next.togglePiece(move.toSquare, next.whiteToMove, move.promotion == null ? move.piece : move.promotion);
                break;
            }
            case 1: {
                int toSquare = move.toSquare;
                // En passant: the captured pawn sits on the target file, on the mover's rank
                next.removePieceAt(Bitboards.withFile(toSquare, move.fromSquare));
                next.removePieceAt(move.fromSquare);
                next.togglePiece(toSquare, next.whiteToMove, PieceType.PAWN);
                break;
            }
            case 2: {
                next.castlingRights &= Bitboards.fileMasks[!next.whiteToMove ? 0 : 7];
                int toSquare = move.toSquare;
                // A toSquare left of the king puts the rook on file 3 and the king on file 2,
                // otherwise on files 5 and 6; with the king on square 4 and toSquare 7, the rook
                // lands on 5 and the king on 6.
                int rookSquare = Bitboards.withFile(toSquare < move.fromSquare ? 3 : 5, toSquare);
                int kingSquare = Bitboards.withFile(toSquare >= move.fromSquare ? 6 : 2, move.fromSquare);
                // Both squares are emptied before either piece is placed, so placement also holds
                // when a landing square equals a start square.
                next.removePieceAt(move.fromSquare);
                next.removePieceAt(move.toSquare);
                next.togglePiece(rookSquare, next.whiteToMove, PieceType.ROOK);
                next.togglePiece(kingSquare, next.whiteToMove, PieceType.KING);
                break;
            }
            default:
                ThrowHelper.throwWithPrefix(move.kind, "Type missing: ");
                return 0;
        }
        next.whiteToMove = !next.whiteToMove;
        if (depth <= 0) {
            // Leaf: static evaluation seen from the side to move
            int negated = -Evaluator.INSTANCE.evaluate(next);
            // For an evaluation of 120, score is 120 with white to move and -120 with black to
            // move.
            int score = next.whiteToMove ? -negated : negated;
            // The child returns to the pool once scored; the caller's position stays with the
            // caller.
            positionPool.add(next);
            return score;
        } else {
            if (moveListPool.size > 0) {
                int last = moveListPool.size - 1;
                moves = (MoveList) moveListPool.removeAt(last);
            } else {
                moves = new MoveList();
            }
            next.generateMoves(moves);

            for (int k = 0, assetScale = moves.size; k < assetScale; ++k) {
                MoveEntry reply = moves.getEntry(k);

                // The child searches the negated, swapped window, and its result is negated back
                // to this side's view.
                int score = -search(task, pools, next, reply, -beta, -alpha, depth - 1);

                // Fail-hard cutoff: beta is returned without trying further replies, after the
                // list and position are pooled as on the normal exit.
                if (score >= beta) {
                    moves.size = 0;
                    moveListPool.add(moves);
                    positionPool.add(next);
                    return beta;
                }

                if (score > alpha) {
                    alpha = score;
                }

                // A finished task stops the loop after the current reply, and the best score found
                // so far is returned.
                if (task.finished) {
                    break;
                }
            }

            moves.size = 0;
            moveListPool.add(moves);
            positionPool.add(next);
            return alpha;
        }
    }

    @Override
    public final void release() {
        // Each refresh adds one to counter and each release takes one away, so calls must be
        // paired for the tables to be freed.
        synchronized (Bitboards.class) {
            // The tables are shared; release them when the last user is gone
            if (--Bitboards.counter == 0) {
                Bitboards.attackTable = null;
                Bitboards.knightAttacks = null;
                Bitboards.kingAttacks = null;
                Bitboards.whitePawnAttacks = null;
                Bitboards.blackPawnAttacks = null;
                Bitboards.lineMasks = null;
                Bitboards.betweenMasks = null;
                AppHelpers.log("Bitboard: Disposed!");
            }
        }
    }

    @Override
    public final void refresh() {
        synchronized (Bitboards.class) {
            // Only a refresh that finds counter below one builds the tables; later calls only
            // count.
            if (Bitboards.counter >= 1) {
                AppHelpers.log("Bitboard: is Initialized!");
            } else {
                AppHelpers.log("Bitboard: Initializing...");
                Bitboards.initTables();
                AppHelpers.log("Bitboard: Initialized!");
            }
            Bitboards.counter++;
        }
    }

    @Override
    public final void think(RunOnceTask task, ChessBoard board, EntryList results, int depth) {
        BitboardPosition root = new BitboardPosition(board);
        ListPair pools;
        // Each concurrent think call takes its own ListPair, so pools are never shared between
        // searches; the lock guards only the cache.
        synchronized (this.lock) {
            ObjectArrayList cache = this.cache;
            int cached = cache.size;
            if (cached <= 0) {
                pools = new ListPair();
            } else {
                pools = (ListPair) cache.removeAt(cached - 1);
            }
        }

        MoveList moves = new MoveList();
        root.generateMoves(moves);
        boolean whiteToMove = root.whiteToMove;

        for (int index = 0; index < moves.size; ++index) {
            MoveEntry move = moves.getEntry(index);
            int from = move.fromSquare;
            int fromFile = from & 7;
            int fromRank = from >>> 3;
            int to = move.toSquare;
            int toFile = to & 7;
            int toRank = to >>> 3;
            PieceType promotion;

            // The promotion enum is translated by ordinal into a PieceType; an ordinal outside 0
            // to 5 goes to throwWithPrefix.
            if (move.promotion != null) {
                switch (move.promotion.ordinal()) {
                    case 0:
                        promotion = PieceType.KING;
                        break;
                    case 1:
                        promotion = PieceType.QUEEN;
                        break;
                    case 2:
                        promotion = PieceType.ROOK;
                        break;
                    case 3:
                        promotion = PieceType.BISHOP;
                        break;
                    case 4:
                        promotion = PieceType.KNIGHT;
                        break;
                    case 5:
                        promotion = PieceType.PAWN;
                        break;
                    default:
                        ThrowHelper.throwWithPrefix(move.promotion, "Promotion not implemented: ");
                        return;
                }
            } else {
                promotion = ChessMove.DEFAULT_PROMOTION;
            }

            // The window starts at -2147483647 because negating Integer.MIN_VALUE overflows back
            // to itself, while -2147483647 negates to MAX_VALUE; depth counts the replies searched
            // after this move.
            int score = -search(task, pools, root, move, -2147483647, Integer.MAX_VALUE, depth);

            // The negated search result is the mover's view, and black's is negated once more so
            // all stored scores are from white's view, e.g. +50 for black is stored as -50.
            if (!whiteToMove) {
                score = -score;
            }

            ChessMove entry = ChessMove.create(board, fromFile, fromRank, toFile, toRank, promotion, score);
            results.list.add(entry);
            if (task.finished) {
                break;
            }
        }

        ObjectList list = results.list;
        // Entries are sorted by their natural order, and the list is reversed when black is to
        // move.
        Arrays.sort(list.elements, 0, list.size);
        if (!whiteToMove) {
            results.list.reverse();
        }

        // The pools are emptied before the pair returns to the cache, so pooled objects are not
        // carried into the next call.
        pools.ids.clear();
        pools.names.clear();
        synchronized (this.lock) {
            this.cache.add(pools);
        }

    }

    @Override
    public final int evaluate(ChessBoard board) {
        return Evaluator.INSTANCE.evaluate(new BitboardPosition(board));
    }

    /**
     * Spare ListPair pools reused by think, read and written only while holding lock.
     */
    public final ObjectList cache = new ObjectList(8, 0);
    public final Object lock = new Object();
}
