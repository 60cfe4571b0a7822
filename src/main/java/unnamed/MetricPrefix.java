/*
 * Decimal prefixes from 1 to 10^18, each a power of 1000 paired with its SI suffix; E (10^18) fits
 * a long, whose maximum is about 9.22 × 10^18.
 */
package unnamed;

public enum MetricPrefix {
   ONE(1L, ""),
   K(1000L, "k"),
   M(1000000L, "M"),
   G(1000000000L, "G"),
   T(1000000000000L, "T"),
   P(1000000000000000L, "P"),
   E(1000000000000000000L, "E");

   public static final MetricPrefix[] VALUES = values();
   public final long value;
   public final String suffix;

   MetricPrefix(long value, String suffix) {
      this.value = value;
      this.suffix = suffix;
   }
}
