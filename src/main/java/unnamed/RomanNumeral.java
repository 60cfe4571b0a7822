/*
 * Thirteen Roman numeral symbols, including the subtractive pairs, listed in ascending order of
 * value. Each symbol stores its value and its spelling in lower and upper case.
 */
package unnamed;

public enum RomanNumeral {
	I(1, "i"), IV(4, "iv"), V(5, "v"), IX(9, "ix"), X(10, "x"), XL(40, "xl"), L(50, "l"), XC(90, "xc"), C(100, "c"), CD(400, "cd"),
	D(500, "d"), CM(900, "cm"), M(1000, "m");

	/**
	 * Ascending order, from I = 1 to M = 1000; read from the end to go from the largest value
	 * down.
	 */
	public static final RomanNumeral[] VALUES = values();

	public final short value;
	public final String upperName, lowerName;

	RomanNumeral(int _value, String lower) {
		// A short is enough, since the largest value is 1000.
		value		 = (short) _value;
		lowerName = lower;
		upperName = StringUtils.toUpperLatin(this.lowerName);
	}
}
