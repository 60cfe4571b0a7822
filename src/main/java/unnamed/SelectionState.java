package unnamed;

/** This enumeration represents the selection states. */
public enum SelectionState {
  NORMAL('-', "normal[i18n]: normal"),
  SELECT('+', "selected[i18n]: selected"),
  SELECT_FEATURE('F', "selectedFeatured[i18n]: selected/featured");

  /** The fixed symbol of the state. */
  public final char symbol;

  public final String label;

  /** Creates a new selection state with the given symbol and label. */
  private SelectionState(char member, String label) {
    this.symbol = member;
    this.label = label;
  }

  /**
   * The label is translated each time for the current locale, so the text can differ between
   * calls.
   */
  @Override
  public String toString() {
    return LogSettings.instance.translateFor(AppLocale.getCurrent(), label);
  }

  public static final TypeCodec PARSER = new TypeCodec((byte) 13);
  public static final TypeCodec CODEC = PARSER;
  /**
   * A single copy of values() is kept, so callers must not modify this array.
   */
  public static final SelectionState[] ALL_VALUES = values();
  public static final SelectionState[] allValues = ALL_VALUES;
  public static final TypeCodec parser = PARSER;
}
