package unnamed;

/**
 * Zobrist hashing keys for board positions.
 */
public abstract class ZobristKeys {

    /**
     * Keys for piece placement indexed by piece type, side, and board cell.
     */
    public static final long[][][] zobristPieces;

    /**
     * Keys for castling rights indexed by side and castling direction.
     */
    public static final long[][] zobristCastling;

    /**
     * Keys for en passant file indicators.
     */
    public static final long[] zobristEnPassant;

    /**
     * Keys representing the side to move.
     */
    public static final long[] zobristTurn;


    static {

        int typeCount = PieceType.VALUES.length;
        int sideCount = Side.ALL.length;
        // Up to 100 cells, so boards larger than 10 by 10 would index past the end of the table.
        int slotCount = 100;

        // The draw order below (pieces, castling, en passant, turn) fixes every key, so changing
        // it changes every hash.
        SeededRandom seeded = new SeededRandom(-1668053980056135873L);
        zobristPieces = new long[typeCount][sideCount][slotCount];
        for (int type = 0; type < typeCount; ++type) {
            for (int side = 0; side < sideCount; ++side) {
                for (int square = 0; square < slotCount; ++square) {
                    zobristPieces[type][side][square] = seeded.nextLong();
                }
            }
        }

        zobristCastling = new long[sideCount][2];
        for (int side = 0; side < sideCount; ++side) {
            zobristCastling[side][0] = seeded.nextLong();
            zobristCastling[side][1] = seeded.nextLong();
        }

        // Ten en passant files, matching boards up to 10 columns wide.
        zobristEnPassant = new long[0xa];
        for (int file = 0; file < 0xa; ++file) {
            zobristEnPassant[file] = seeded.nextLong();
        }

        zobristTurn = new long[sideCount];
        for (int side = 0; side < sideCount; ++side) {
            zobristTurn[side] = seeded.nextLong();
        }
    }

    /**
     * Computes a Zobrist hash from the provided board snapshot.
     *
     * @param chessBoard board snapshot used to construct the hash
     * @return 64-bit hash of the supplied board
     */
    public static long computeHash(ChessBoard chessBoard) {
        long hash = 0L;
        // Cells are numbered row by row, e.g. on an 8-wide board column 2 of row 1 is 10.
        int index = 0;

        for (int row = 0; row < chessBoard.height; ++row) {
            for (int col = 0; col < chessBoard.width; ++col) {
                Piece piece = chessBoard.pieceAt(col, row);
                TypedCodec3 kind = Piece.CALLBACK;
                if (piece != null) {
                    PieceType type = piece.type;
                    PlayerColor side = piece.side;
                    hash ^= zobristPieces[type.ordinal()][side.ordinal()][index];
                }

                ++index;
            }
        }

        for (int i = 0; i < Side.ALL.length; ++i) {
            PlayerColor side = PlayerColor.ALL[i];
            if (chessBoard.canCastle(side, true)) {
                hash ^= zobristCastling[i][0];
            }

            if (chessBoard.canCastle(side, false)) {
                hash ^= zobristCastling[i][1];
            }
        }

        if (chessBoard.enPassant != null) {
            hash ^= zobristEnPassant[chessBoard.enPassant.file];
        }

        // The side-to-move key is always XORed in, so every hash includes one turn key.
        hash ^= zobristTurn[chessBoard.sideToMove.ordinal()];

        return hash;
    }
}
