/*
 * Chess piece kinds, each with a one-letter symbol, a translation label and a promotable flag that
 * is true for queen, rook, bishop and knight only. toString translates the label for the current
 * locale.
 */
package unnamed;

public enum PieceType {
  KING('k', "King[i18n]: King", false),
  QUEEN('q', "Queen[i18n]: Queen", true),
  ROOK('r', "Rook[i18n]: Rook", true),
  BISHOP('b', "Bishop[i18n]: Bishop", true),
  KNIGHT('n', "Knight[i18n]: Knight", true),
  PAWN('p', "Pawn[i18n]: Pawn", false);

  public static final PieceType[] ALL = values();
  public static final PieceType[] VALUES = ALL;

  public final char symbol;
  public final String label;
  public final boolean promotable;

  PieceType(char symbol, String label, boolean promotable) {
    this.symbol = symbol;
    this.label = label;
    this.promotable = promotable;
  }

  @Override
  public final String toString() {
    return LogSettings.logger.translate(AppLocale.getCurrent(), label);
  }
}
