/*
 * Keeps one shared Piece for every pairing of side and type, built once in the static block, and
 * maps them to and from single-letter chess symbols, uppercase for white and lowercase for black.
 * of() always returns the shared instance, so pieces can be compared by identity, and fromSymbol
 * goes through of(). Because instances are shared, changing a field on one changes it for every
 * holder.
 */
package unnamed;

public final class Piece
{
    public static final TypedCodec3 CALLBACK = new TypedCodec3((byte) 1);
    /** The same codec, under the name a chess board's record codec reads each square with. */
    public static final TypedCodec3 CODEC = CALLBACK;
    /**
     * Flat table indexed by type ordinal plus side ordinal times the number of types.
     */
    public static final Piece[] pieces = new Piece[PlayerColor.ALL.length * PieceType.VALUES.length];

    static
    {
        // Entry i gets side ALL[i / n] and type VALUES[i % n], n being the number of types; with n
        // = 6, entry 7 gets ALL[1] and VALUES[1].
        for (int i = 0; i < Piece.pieces.length; i++)
        {
            Piece toAdd = new Piece();

            Piece.pieces[i] = toAdd;
            toAdd.side = PlayerColor.ALL[i / PieceType.VALUES.length];
            toAdd.type = PieceType.VALUES[i % PieceType.VALUES.length];
        }
    }

    public PlayerColor side;
    public PieceType type;
    /**
     * How a piece of a world is placed (AppHelpers.prepareWorld); the shared chess pieces above
     * have none.
     */
    public PieceBehavior behavior;

    /**
     * Any other character, including digits and spaces, returns null.
     */
    public static Piece fromSymbol(char ch)
    {
        switch (ch)
        {
            case 'p': return Piece.of(PlayerColor.BLACK, PieceType.PAWN);
            case 'n': return Piece.of(PlayerColor.BLACK, PieceType.KNIGHT);
            case 'b': return Piece.of(PlayerColor.BLACK, PieceType.BISHOP);
            case 'r': return Piece.of(PlayerColor.BLACK, PieceType.ROOK);
            case 'q': return Piece.of(PlayerColor.BLACK, PieceType.QUEEN);
            case 'k': return Piece.of(PlayerColor.BLACK, PieceType.KING);

            case 'P': return Piece.of(PlayerColor.WHITE, PieceType.PAWN);
            case 'N': return Piece.of(PlayerColor.WHITE, PieceType.KNIGHT);
            case 'B': return Piece.of(PlayerColor.WHITE, PieceType.BISHOP);
            case 'R': return Piece.of(PlayerColor.WHITE, PieceType.ROOK);
            case 'Q': return Piece.of(PlayerColor.WHITE, PieceType.QUEEN);
            case 'K': return Piece.of(PlayerColor.WHITE, PieceType.KING);

            default: return null;
        }
    }

    public static Piece of(PlayerColor side, PieceType type)
    {
        // A null side or type returns null instead of indexing the table.
        if (side == null || type == null)
        {
            return null;
        }

        // With 6 types, a type ordinal of 2 and a side ordinal of 1 give index 2 + 1 * 6 = 8.
        return Piece.pieces[type.ordinal() + side.ordinal() * PieceType.VALUES.length];
    }

    public final char toSymbol()
    {
        // Every side other than WHITE takes the lowercase branch.
        if (this.side == PlayerColor.WHITE)
        {
            switch (this.type)
            {
                case PAWN: return 'P';
                case KNIGHT: return 'N';
                case BISHOP: return 'B';
                case ROOK: return 'R';
                case QUEEN: return 'Q';
                case KING: return 'K';
                default: ThrowHelper.throwWithPrefix(this.type, "Cast not implemented: ");
            }
        }
        else
        {
            switch (this.type)
            {
                case PAWN: return 'p';
                case KNIGHT: return 'n';
                case BISHOP: return 'b';
                case ROOK: return 'r';
                case QUEEN: return 'q';
                case KING: return 'k';
                default: ThrowHelper.throwWithPrefix(this.type, "Cast not implemented: ");
            }
        }
        // Reached only if throwWithPrefix returns for a type with no case.
        return '\0';
    }

    @Override
    public final String toString()
    {
        return String.valueOf(this.toSymbol());
    }
}
