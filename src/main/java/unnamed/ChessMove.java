package unnamed;

public final class ChessMove implements Comparable {

 public static final PayloadCodec PIECE_ENCODER = new PayloadCodec((byte) 16);

 public static final PieceType DEFAULT_PROMOTION = PieceType.QUEEN;

 public int fromRank;
 public int fromFile;
 
 public int toRank;
 public int toFile;
 
 public PieceType promotion;
 
 public int ply;

 /**
  * Static constructor.
  */
 public static ChessMove create(ChessBoard Puzzle, int fromRank, int fromFile, int toRank, int toFile, PieceType promotion, int ply) {

  ChessMove move = new ChessMove();

  // castling given as a two-square king move? then target the rook's corner...
  if (Puzzle.getPiece(fromRank, fromFile) != null) {
   if (Puzzle.getPiece(fromRank, fromFile).type == PieceType.KING) {
    if (Math.abs(fromRank - toRank) == 2) {
     if (toRank > fromRank) {
      toRank = Puzzle.width - 1;
     } else {
      toRank = 0;
     }
    }
   }
  }

  move.fromRank = fromRank;
  move.fromFile = fromFile;
  move.toRank = toRank;
  move.toFile = toFile;
  move.promotion = promotion;
  move.ply = ply;

  return move;
 }

 /**
  * Makes this chess move.
  * @param Puzzle the board.
  * @return success.
  */
 public final boolean apply(ChessBoard Puzzle) {

  int fromRank = this.fromRank;
  int fromFile = this.fromFile;
  int toRank = this.toRank;
  int toFile = this.toFile;
  PieceType promotion = this.promotion;

  // check move is allowed
  if (Puzzle.hasMatchingMove(fromRank, fromFile, toRank, toFile, promotion)) {
   // Squares are row-major: index = fromFile * width + fromRank, so "rank" is the column here. On
   // an 8-wide board, (3,1) is index 11.
   Piece movingPiece = Puzzle.squares[fromFile * Puzzle.width + fromRank];
   PieceType movingType = movingPiece.type;
   PlayerColor movingSide = movingPiece.side;

   // half move clock: reset on pawn moves and captures
   if (movingType != PieceType.PAWN) {
    if (Puzzle.squares[toFile * Puzzle.width + toRank] == null || Puzzle.squares[toFile * Puzzle.width + toRank].side == movingSide) {
     Puzzle.fiftyMoveCounter = Puzzle.fiftyMoveCounter + 1;
    } else {
     Puzzle.fiftyMoveCounter = 0;
    }
   } else {
    Puzzle.fiftyMoveCounter = 0;
   }

   // promotion?
   if (movingType == PieceType.PAWN) {
    // A pawn promotes on the first or last row. Promotion must therefore be non-null for such
    // moves.
    if (toFile == 0 || toFile == Puzzle.height - 1) {
     movingPiece = Piece.of(movingSide, promotion);
    }
   }

   // a rook taken on its corner takes its side's castling right there with it
   Piece taken = Puzzle.squares[toFile*Puzzle.width + toRank];
   if (taken != null && taken.side != movingSide && taken.type == PieceType.ROOK && (toRank == 0 || toRank == Puzzle.width - 1) && toFile == (taken.side == PlayerColor.WHITE ? 0 : Puzzle.height - 1)) {
    Puzzle.castlingRights.setCount(taken.side, Puzzle.castlingRights.rank(taken.side) & (toRank == 0 ? 0xfd : 0xfe));
   }

   // remove from old position
   if (movingType == PieceType.KING) {
    Piece capturedPiece = Puzzle.squares[toFile*Puzzle.width + toRank];

    // castle?
    if (capturedPiece != null && capturedPiece.side == movingSide && capturedPiece.type == PieceType.ROOK) {
     Puzzle.squares[fromFile*Puzzle.width + fromRank] = null; // remove king
     Puzzle.squares[toFile*Puzzle.width + toRank] = null; // remove rook
     if (toRank < fromRank) {
      Puzzle.squares[fromFile*Puzzle.width + fromRank - 2] = Piece.of(movingSide, PieceType.KING);
      Puzzle.squares[fromFile*Puzzle.width + fromRank - 1] = Piece.of(movingSide, PieceType.ROOK);
     } else {
      Puzzle.squares[fromFile*Puzzle.width + fromRank + 2] = Piece.of(movingSide, PieceType.KING);
      Puzzle.squares[fromFile*Puzzle.width + fromRank + 1] = Piece.of(movingSide, PieceType.ROOK);
     }
    } else {
     Puzzle.squares[fromFile*Puzzle.width + fromRank] = null;
     Puzzle.squares[toFile*Puzzle.width + toRank] = movingPiece;
    }
   } else {
    Puzzle.squares[fromFile*Puzzle.width + fromRank] = null;
    Puzzle.squares[toFile*Puzzle.width + toRank] = movingPiece;
   }

   // castling remove
   switch(movingType.ordinal()) {
   // Ordinals are assumed: case 0 is the king (all rights lost) and case 2 is the rook (one right
   // lost).
   case 0:
    // cancel all castling
    Puzzle.castlingRights.setCount(movingSide, 0);
    break;
   case 2: {
    int homeRow;
    switch(movingSide.ordinal()) {
    case 0:
     homeRow = 0;
     break;
    case 1:
     homeRow = Puzzle.height - 1;
     break;
    default:
     ErrorReporter.throwWithPrefix(movingSide, "Side not implemented: ");
     return false;
    }
    if (fromFile == homeRow) {
     if (fromRank == 0) {
      // Bit 1 is cleared for the column-0 rook and bit 0 for the far rook. For example, rights 3 &
      // 0xfd gives 1.
      Puzzle.castlingRights.setCount(movingSide, Puzzle.castlingRights.rank(movingSide) & 0xfd);
     } else if (fromRank == Puzzle.width - 1) {
      Puzzle.castlingRights.setCount(movingSide, Puzzle.castlingRights.rank(movingSide) & 0xfe);
     }
    }
    break;
   }
   }

   // en passant removal
   if (Puzzle.enPassant != null) {
    if (movingType == PieceType.PAWN && toRank == Puzzle.enPassant.file && toFile == Puzzle.enPassant.rank) {
     // The captured pawn sits in the mover's start row, in the target column.
     Puzzle.squares[fromFile*Puzzle.width + toRank] = null;
    }
   }

   // new options
   if (movingType == PieceType.PAWN) {
    
    // maybe new en passant option
    if (Math.abs(fromFile-toFile) >= 2) {
     // Reuses the board's preallocated square object and only mutates its coordinates.
     ChessBoard board = Puzzle;
     board.enPassant = board.enPassantStore;
     
     board.enPassant.file = fromRank;
     // Midpoint row. For example, rows 1 and 3 give 2.
     board.enPassant.rank = (fromFile + toFile) >> 1; // div 2
    } else {
     Puzzle.enPassant = null; // nope
    }

   } else {
    Puzzle.enPassant = null; // nope
   }

   // next turn
   PlayerColor side = movingSide;
   // Skips sides that are no longer in play. This loops forever if none is in play.
   do {
    side = Side.ALL[(side.ordinal() + 1) % Side.ALL.length];
   } while (!Puzzle.hasPieceOf(side));
   
   Puzzle.sideToMove = side;

   // update history
   int moveCount = ++Puzzle.halfMoveClock;
   // History keeps at most 100 hashes. Once full it shifts left and the newest hash stays at index
   // 99.
   if (moveCount >= 100) {
    long[] history = Puzzle.positionHistory;
    System.arraycopy(history, 1, history, 0, 99);
   }
   
   Puzzle.positionHistory[Math.min(moveCount, 99)] = ZobristKeys.computeHash(Puzzle);
   
   // new check status
   Puzzle.updateState();
   
   return true; // yes!
  } else {
   return false; // nope!
  }
 }

 /** Makes this move on the board, as apply does; a move-list replay uses it without the result. */
 public final void applyTo(ChessBoard board) {
  apply(board);
 }

 /** The move's text as a move list shows it, written against the board before the move. */
 public final String toNotation(ChessBoard board, boolean includeScore) {
  return toUci(board, includeScore);
 }

 public final String toUci(ChessBoard Puzzle, boolean includeScore) {

  // castle?
  if (Puzzle != null) {
   Piece fromPiece = Puzzle.getPiece(fromRank, fromFile);
   Piece toPiece = Puzzle.getPiece(toRank, toFile);
   if (fromPiece != null && fromPiece.type == PieceType.KING && 
     toPiece != null && toPiece.side == fromPiece.side && toPiece.type == PieceType.ROOK) {
    // Any king-onto-own-rook move is written as standard e-file castling, whatever the board size.
    if (toRank > fromRank) {
     if (fromFile <= 0) {
      return "e1g1";
     } else {
      return "e8g8";
     }
    } else {
     if (fromFile <= 0) {
      return "e1c1";
     } else {
      return "e8c8";
     }
    }
   }
  }

  // A queen promotion adds no suffix. A null promotion would throw here.
  return new StringBuilder(Dimension.toSquareName(fromRank, fromFile)).
    append(Dimension.toSquareName(toRank, toFile)).
    append(promotion != PieceType.QUEEN ? String.valueOf(promotion.symbol) : "").
    append(includeScore ? ":".concat(FractionFormat.DEFAULT_FORMATTER.formatWithUnit(ply, 100L)) : "").toString();
 }

 /**
  * Checks whether this description matches the given move.
  * @param fromRank start rank.
  * @param fromFile start file.
  * @param toRank target rank.
  * @param toFile target file.
  * @param promotion promotion if applicable.
  * @param ply move evaluation.
  * @return matches.
  */
 public final boolean matches(int fromRank, int fromFile, int toRank, int toFile, PieceType promotion, int ply) {
   // ply is part of identity, so the same squares with different evaluations do not match.
   return (fromRank == this.fromRank) && 
     (fromFile == this.fromFile) && 
     (toRank == this.toRank) && 
     (toFile == this.toFile) && 
     (promotion == this.promotion) && 
     (ply == this.ply);
 }

 @Override
 public final boolean equals(Object o) {
  if (o == null) {
   return false;
  } else if (o instanceof ChessMove) {
   ChessMove testMove = (ChessMove) o;
   return matches(testMove.fromRank, testMove.fromFile, testMove.toRank, testMove.toFile, testMove.promotion, testMove.ply); 
  } else {
   return false;
  }
 }

 /**
  * Consistent with equals, since it uses the same six fields. Coordinates up to 63 fit in 6 bits
  * each.
  */
 @Override
 public final int hashCode() {

  // make hash: 6 bits per coordinate
  int h = 
    (fromRank << 6*3) | 
    (fromFile << 6*2) | 
    (toRank << 6*1) |
    (toFile << 6*0);
  
  int promotionCode = 0;
  if (promotion != null) {
   promotionCode = promotion.ordinal();
  }

  int p = ply;

  // integer mix
  h = h - promotionCode - p ^ p >>> 13;
  promotionCode = promotionCode - p - h ^ h << 8;
  p = p - h - promotionCode ^ promotionCode >>> 13;
  h = h - promotionCode - p ^ p >>> 12;
  promotionCode = promotionCode - p - h ^ h << 16;
  p = p - h - promotionCode ^ promotionCode >>> 5;
  h = h - promotionCode - p ^ p >>> 3;
  promotionCode = promotionCode - p - h ^ h << 10;
  p = p - h - promotionCode ^ promotionCode >>> 15;

  return p;
 }

 /**
  * @param o comparable object.
  * @return comparison.
  */
 @Override
 public final int compareTo(Object o) {

  ChessMove other = (ChessMove) o;

  // Sorts descending by ply.
  int plyDiff = Integer.compare(other.ply, ply); // higher ply first!
  if (plyDiff == 0) {

   // When ply ties, a null promotion sorts after a non-null one, and higher ordinals come first.
   if (promotion != other.promotion) {
    if (promotion == null) {
     return 1;
    }
    if (other.promotion == null) {
     return -1;
    }
    return other.promotion.ordinal() - promotion.ordinal();
   }

   // equality determined by field location!
   return ((fromRank << 18) | 
     (fromFile << 12) | 
     (toRank << 6) | 
     toFile) - 
   ((other.fromRank << 18) | 
   (other.fromFile << 12) | 
   (other.toRank << 6) | 
     other.toFile);
  }
  return plyDiff;
 }

 @Override
 public final String toString() {
  // No board is passed, so castling is never rewritten and the score is always appended.
  return toUci(null, true);
 }
}
