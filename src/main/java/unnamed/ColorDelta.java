/*
 * Holds a change in hue, saturation, value and alpha, built directly or from two ARGB colors, and
 * prints it as four colon-separated fields. Equality compares the four floats exactly, and the
 * hash XORs their bit patterns.
 */
package unnamed;

/**
 * A color shift in hue, saturation, value and alpha, with every component
 * clamped to the range -1 to 1.
 *
 * @see HsvColor
 */
public final class ColorDelta {

	public float hue;
	public float saturation;
	public float brightness;
	public float alpha;

	public ColorDelta(float dHue, float dSat, float dBri) {
		this(dHue, dSat, dBri, 0.0F);
	}

	/**
	 * Every component is clamped on entry, so a delta of 1.7 is stored as 1.
	 */
	public ColorDelta(float dHue, float dSat, float dBri, float dAlph) {
		hue = MathUtil.clamp(dHue, -1.0F, 1.0F);
		saturation = MathUtil.clamp(dSat, -1.0F, 1.0F);
		brightness = MathUtil.clamp(dBri, -1.0F, 1.0F);
		alpha = MathUtil.clamp(dAlph, -1.0F, 1.0F);
	}

	public ColorDelta() {
		this(0.0F, 0.0F, 0.0F);
	}

	public static ColorDelta difference(int argb1, int argb2) {
		final HsvColor color1 = new HsvColor(argb1);
		final HsvColor color2 = new HsvColor(argb2);
		final ColorDelta delta = new ColorDelta();

		// Equal colors leave every component at zero.
		if (!color1.equals(color2)) {
			delta.hue = MathUtil.clamp(color2.hue - color1.hue, -1.0F, 1.0F);
			// A target with no saturation forces the saturation delta to -1 instead of the
			// difference, so going from 0.6 to 0 gives -1, not -0.6.
			delta.saturation = color2.saturation <= 0.0F
								? -1.0F
								: MathUtil.clamp(color2.saturation - color1.saturation, -1.0F, 1.0F);
			delta.brightness = MathUtil.clamp(color2.value - color1.value, -1.0F, 1.0F);
			delta.alpha = MathUtil.clamp(color2.alpha - color1.alpha, -1.0F, 1.0F);
		}

		return delta;
	}

	public final String format() {
		final StringBuilder sb = new StringBuilder();

		// A zero component leaves its field empty, so a delta that only changes brightness prints
		// as "::x:", with x the formatted brightness.
		sb.append(this.hue != 0.0F? MoneyFormatter.CENTS.formatAmount(this.hue) : "");
		sb.append(":");
		sb.append(this.saturation != 0.0F? MoneyFormatter.CENTS.formatAmount(this.saturation) : "");
		sb.append(":");
		sb.append(this.brightness != 0.0F? MoneyFormatter.CENTS.formatAmount(this.brightness) : "");
		sb.append(":");
		sb.append(this.alpha != 0.0F? MoneyFormatter.CENTS.formatAmount(this.alpha) : "");

		// Any Unicode minus sign U+2212 in the formatted amounts becomes an ASCII hyphen.
		return sb.toString().replace('\u2212', '-');
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ColorDelta) {
			return this.hue == ((ColorDelta) obj).hue
					&& this.saturation == ((ColorDelta) obj).saturation
					&& this.brightness == ((ColorDelta) obj).brightness
					&& this.alpha == ((ColorDelta) obj).alpha;
		}

		return false;
	}

	@Override
	public int hashCode() {
	    return Float.floatToIntBits(this.hue) ^ Float.floatToIntBits(this.saturation) ^ Float.floatToIntBits(this.brightness) ^ Float.floatToIntBits(this.alpha);
	}

	@Override
	public String toString() {
		return format();
	}
}
