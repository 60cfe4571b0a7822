/*
 * Formats a long as "N%", e.g. 42 gives "42%", returning the cached string while the same value
 * repeats.
 */
package unnamed;

public final class PercentFormatter implements ValueFormatter {

  public long lastPercent;
  public String cachedLabel;

  @Override
  public final CharSequence format(long percent) {
    if (lastPercent == percent && cachedLabel != null) return cachedLabel;
    lastPercent = percent;
    return cachedLabel = percent + "%";
  }
}
