/*
 * Turns integer amounts into decimal text. formatFraction divides a value down to the requested
 * number of decimals for a metric prefix and appends the prefix suffix. It formats the result
 * through INSTANCE, whose style is 0. Style 0 prints fixed-point text with a U+2212 minus sign.
 * Any other style picks the largest fitting prefix and uses 2, 1 or 0 decimals according to the
 * leading magnitude.
 */
package unnamed;

public final class FractionFormat extends AbstractByteSetting {
  public static final FractionFormat INSTANCE = new FractionFormat();
  public static final DefaultSettings3 DEFAULT_FORMATTER = new DefaultSettings3(INSTANCE);
  public final byte style;

  public FractionFormat() {
    super((byte)3);
    this.style = 0;
  }

  public static String formatFraction(long value, MetricPrefix prefix, int fractions) {
    if(fractions < 0) {
      ExceptionHelper.throwIllegalArgument("Fraction count needs to be greater or equal to 0.");
      return null;
    } else {
      String text;
      if(prefix == MetricPrefix.ONE) {
        text = String.valueOf(value);
      } else {
        long divisor = prefix.value;

        // Each requested decimal divides the divisor by ten, e.g. prefix value 1000 with 2
        // fractions gives divisor 10; 12345 then scales to 1234 and with scale 100 prints "12.34"
        // before the suffix.
        for(int i = 0; i < fractions; ++i) {
          divisor /= 10L;
        }

        // When more fractions are requested than the prefix value has digits, the divisor reaches
        // 0 and is replaced by 1 to avoid division by zero.
        long scaled = value / (divisor == 0L?1L:divisor);
        long scale = MathUtils.pow(10, fractions);
        text = INSTANCE.formatWithUnit(scaled, scale);
      }

      return new StringBuilder().append(text).append(prefix.suffix).toString();
    }
  }

  public final String formatWithUnit(long value, long unit) {
    byte style = this.style;
    switch (style) {
      case 0: {
        if(unit == 1L) {
          // With a unit of 1 there is no fraction part; negatives use U+2212 rather than the ASCII
          // hyphen.
          return value < 0L?new StringBuilder().append("\u2212").append(String.valueOf(-value)).toString():String.valueOf(value);
        } else {
          boolean negative;
          if(value < 0L) {
            negative = true;
            value = -value;
          } else {
            negative = false;
          }

          long whole = value / unit;
          long remainder = value % unit;
          int digits = -1;

          // Counts the unit's decimal digits minus one, e.g. unit 100 gives 2, which is the width
          // passed to formatPadded with the remainder.
          for(int rest = (int)unit; rest > 0; rest /= 10) {
            ++digits;
          }

          String fraction = StringUtils.formatPadded(digits, remainder);
          return negative?new StringBuilder().append("\u2212").append(String.valueOf(whole)).append(".").append(fraction).toString():new StringBuilder().append(String.valueOf(whole)).append(".").append(fraction).toString();
        }
      }
      default: {
        long quotient = value / unit;

        // Walks prefixes from the largest down to index 1; if none fits, the value is formatted
        // with MetricPrefix.ONE.
        for(int index = MetricPrefix.VALUES.length - 1; index >= 1; --index) {
          MetricPrefix prefix = MetricPrefix.VALUES[index];
          long prefixValue = prefix.value;
          if (quotient >= prefixValue) {
            long count = quotient / prefixValue;
            int fractions;
            // Precision shrinks as the leading count grows: 1–9 keeps 2 decimals, 10–99 keeps 1,
            // 100 and up keeps 0.
            if(count <= 9L) {
              fractions = 2;
            } else if (count > 99L) {
              fractions = 0;
            } else {
              fractions = 1;
            }

            return formatFraction(quotient, prefix, fractions);
          }
        }

        return formatFraction(quotient, MetricPrefix.ONE, 0);
      }
    }
  }
}
