package unnamed;

public enum ClockState {
  INIT("INIT"),
  LIVE("LIVE"),
  OVER("OVER");

  public static final HelperPhase FACTORY = new HelperPhase((byte) 26);
  public static final ClockState[] ALL = values();
  public final String symbol;

  private ClockState(String symbol) {
    this.symbol = symbol;
  }

  @Override
  public final String toString() {
    // Touches the current locale state before returning the fixed symbol, which is never
    // translated.
    AppLocale.current();
    return this.symbol;
  }
}
