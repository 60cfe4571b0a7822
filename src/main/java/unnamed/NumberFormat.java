package unnamed;

import java.util.Locale;

/**
 * Writes a count of units as text: MEMORY (also read as INSTANCE and FORMATTER) as a byte size in
 * the largest binary unit that holds it, e.g. "1.5 MiB"; LOWER_ROMAN and UPPER_ROMAN as a Roman
 * numeral, e.g. "iv" or "IV".
 */
public final class NumberFormat {
	public static final NumberFormat MEMORY = new NumberFormat((byte) 0);
	public static final NumberFormat INSTANCE = MEMORY;
	public static final NumberFormat FORMATTER = MEMORY;
	public static final NumberFormat LOWER_ROMAN = new NumberFormat((byte) 1);
	public static final NumberFormat UPPER_ROMAN = new NumberFormat((byte) 2);

	public final byte kind;

	public NumberFormat(byte kind) {
		this.kind = kind;
	}

	/** count units of unitSize each, written in this format. */
	public String format(long count, long unitSize) {
		long value = count * unitSize;
		switch (this.kind) {
			case 1:
				return toRoman(value, false);
			case 2:
				return toRoman(value, true);
			default: {
				// The largest unit of which the value holds at least one; below 1 KiB it stays in bytes.
				ByteUnit unit = ByteUnit.B;
				for (ByteUnit candidate : ByteUnit.VALUES) {
					if (Math.abs(value) >= candidate.binaryBytes) {
						unit = candidate;
					}
				}
				return formatBytes(value, false, unit, unit == ByteUnit.B ? 0 : 1) + " " + unit.binarySymbol;
			}
		}
	}

	public String formatSize(long count, long unitSize) {
		return format(count, unitSize);
	}

	public String formatBytes(long count, long unitSize) {
		return format(count, unitSize);
	}

	/**
	 * The number of units in bytes, with the given number of decimals; decimal units count in
	 * powers of 1000, binary ones in powers of 1024.
	 */
	public static String formatBytes(long bytes, boolean decimal, ByteUnit unit, int decimals) {
		double value = (double) bytes / (decimal ? unit.bytes : unit.binaryBytes);
		return String.format(Locale.ROOT, "%." + Math.max(decimals, 0) + "f", value);
	}

	/** value as a Roman numeral, the largest numerals first; 0 and below have none and give "0". */
	public static String toRoman(long value, boolean upper) {
		if (value <= 0) {
			return "0";
		}
		StringBuilder out = new StringBuilder();
		RomanNumeral[] numerals = RomanNumeral.VALUES;
		for (int i = numerals.length - 1; i >= 0; i--) {
			RomanNumeral numeral = numerals[i];
			for (; value >= numeral.value; value -= numeral.value) {
				out.append(upper ? numeral.upperName : numeral.lowerName);
			}
		}
		return out.toString();
	}
}
