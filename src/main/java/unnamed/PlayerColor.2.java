package unnamed;

public enum PlayerColor {
  INIT("INIT"),
  LIVE("LIVE"),
  OVER("OVER");

  public static final HelperPhase FACTORY = new HelperPhase((byte) 26);
  public static final PlayerColor[] ALL = values();
  public final String symbol;

  private PlayerColor(String symbol) {
    this.symbol = symbol;
  }

  @Override
  public final String toString() {
    // Touches the current locale state before returning the fixed symbol, which is never
    // translated.
    LocaleState.current();
    return this.symbol;
  }
}
