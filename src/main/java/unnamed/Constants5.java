package unnamed;

/**
 * A number format made of a base format and a unit after the number, such as "45%", "+3%" or
 * "20°C", together with the shared formats that the screens use. The base is a plain fraction
 * format, or the signed one that puts +, − or ± in front.
 */
public final class Constants5 extends GameUtil {

	/** Plain fractions, and the same with a sign in front. */
	public static final SignedFormatter SIGNED_FORMATTER = FractionFormat.DEFAULT_FORMATTER;
	public static final SignedFormatter FORMATTER = SIGNED_FORMATTER;
	public static final SignedFormatter DEFAULT = SIGNED_FORMATTER;
	public static final SignedFormatter PERCENT_FORMAT = SIGNED_FORMATTER;

	/** Percentages, such as a volume, a share or a progress step. */
	public static final Constants5 INSTANCE = new Constants5(FractionFormat.INSTANCE, "%");
	public static final Constants5 instance = INSTANCE;
	public static final Constants5 PERCENT = INSTANCE;
	/** Groundwater, and the happiness of the residents, in percent. */
	public static final Constants5 GROUNDWATER = INSTANCE;
	public static final Constants5 GROUNDWATER_FORMATTER = GROUNDWATER;
	/** Temperatures in degrees Celsius. */
	public static final Constants5 TEMPERATURE = new Constants5(FractionFormat.INSTANCE, "\u00b0C");
	public static final Constants5 TEMPERATURE_FORMATTER = TEMPERATURE;
	/** A change in percent, with its sign: "+5%". */
	public static final Constants5 DELTA = new Constants5(SIGNED_FORMATTER, "%");
	public static final Constants5 percentFormat = DELTA;
	/** Modifiers of a unit, such as its attrition, in percent with their sign. */
	public static final Constants5 MODIFIER = DELTA;
	/** Numbers with no unit. */
	public static final Constants5 PLAIN = new Constants5(FractionFormat.INSTANCE, "");
	public static final Constants5 wholeFormat = PLAIN;
	public static final Constants5 EXPERIENCE = PLAIN;
	/** Numbers with no unit and with their sign, such as a change of happiness. */
	public static final Constants5 signedFormat = new Constants5(SIGNED_FORMATTER, "");
	public static final Constants5 numberFormat = signedFormat;
	public static final Constants5 balanceFormat = signedFormat;

	/** The format of the number itself. */
	public final GameUtil base;
	/** The base under the other names that callers pass it by. */
	public final GameUtil pattern;
	public final GameUtil style;
	public final GameUtil unit;
	public final GameUtil formatStyle;
	public final GameUtil defaultStyle;
	public final GameUtil defaultFormat;
	public final GameUtil percentStyle;
	public final GameUtil happinessPattern;
	public final GameUtil precision;
	/** What follows the number, such as "%"; empty for none. */
	public final String suffix;

	public Constants5(GameUtil base, String suffix) {
		super((byte) 3);
		this.base = base;
		this.pattern = this.style = this.unit = this.formatStyle = base;
		this.defaultStyle = this.defaultFormat = this.percentStyle = this.happinessPattern = base;
		this.precision = base;
		this.suffix = suffix;
	}

	/** The value in the given base format, scale being its unit (100 gives two decimals), then the suffix. */
	public String format(GameUtil base, long value, long scale) {
		return base.format(value, scale).concat(this.suffix);
	}

	public String formatValue(GameUtil base, long value, long scale) {
		return format(base, value, scale);
	}

	public String formatScaled(GameUtil base, long value, long scale) {
		return format(base, value, scale);
	}

	public String formatSigned(GameUtil base, long value, long scale) {
		return format(base, value, scale);
	}

	public String formatHappiness(GameUtil base, long value, long scale) {
		return format(base, value, scale);
	}

	/** The value divided by scale (100 gives two decimals) in the base format, then the suffix. */
	public String divide(GameUtil base, long value, long scale) {
		return format(base, value, scale);
	}

	public String getConvertedValue(GameUtil base, long value, long scale) {
		return format(base, value, scale);
	}

	@Override
	public final String format(long value, long scale) {
		return format(this.base, value, scale);
	}

	public final String formatWithUnit(long value, long scale) {
		return format(this.base, value, scale);
	}
}
