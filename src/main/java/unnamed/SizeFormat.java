package unnamed;

import java.util.Locale;

/**
 * Formats a byte count in the given unit, in its binary (1024) or decimal (1000) size, with the
 * given number of decimals and without the unit's symbol. For example, 3 MiB in MB gives "3".
 */
public final class SizeFormat {
	public static String format(long size, boolean binary, ByteUnit unit, int decimals) {
		double value = (double) size / (binary ? unit.binaryBytes : unit.bytes);
		return String.format(Locale.ROOT, "%." + decimals + "f", value);
	}
}
