/*
 * Four fixed reporting periods, each with its length in milliseconds and a label key that toString
 * translates for the current language pair.
 */
package unnamed;

public enum Period {
  /**
   * 24 hours is 86,400,000 ms; the 365-day value, 31,536,000,000 ms, needs the long type.
   */
  H24(86400000L, "Period24Hours[i18n]: 24 Hours"),
  D07(604800000L, "Period7Days[i18n]: 7 Days"),
  D30(2592000000L, "Period30days[i18n]: 30 Days"),
  YEA(31536000000L, "Period365Days[i18n]: 365 Days");
  public static final ByteCodec2 FACTORY = new ByteCodec2((byte) 22);
  public static final Period[] VALUES = values();
  public final long durationMs;
  public final String label;

  private Period(long durationMs, String label) {
    this.durationMs = durationMs;
    this.label = label;
  }

  public final String toString() {
    return Localizer.logger.translate(LangPair.getCurrent(), this.label);
  }
}
