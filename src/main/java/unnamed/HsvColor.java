/*
 * Converts colours between hue, saturation, value and alpha, each in 0..1, and packed ARGB ints.
 * setArgb splits the int into channels and derives the four fields. hsvToArgb goes the other way
 * and serves toArgb and hashCode. adjust shifts all four fields, wrapping hue and clamping the
 * rest, and the static table keeps one grey level per degree of hue, filled when the class loads.
 */
package unnamed;

/**
 * Stores hue, saturation, value and alpha, plus a lookup table with one entry per degree of hue,
 * where,
 * {@code H - 0.0 -> 1.0}
 * {@code S - 0.0 -> 1.0}
 * {@code V - 0.0 -> 1.0}
 * {@code A - 0.0 -> 1.0}
**/
public final class HsvColor {

  public float hue;

  public float saturation;

  public float value;

  public float alpha;

  public static final float[] hueRgbTable;

  /**
   * Leaves every field at 0, that is transparent black.
   */
  public HsvColor() {
    float wrapped = 0.0F % 1.0F;
    hue = wrapped < 0.0F ? wrapped + 1.0F : wrapped;
    saturation = MathUtil.clamp(0.0F, 0.0F, 1.0F);
    setValue(0.0F);
    alpha = MathUtil.clamp(0.0F, 0.0F, 1.0F);
  }

  public HsvColor(int argb) {
    setArgb(argb);
  }

  public final void adjust(float offsetHue, float offsetSat, float offsetVal, float offsetAlpha) {
    // hue wraps around into 0.0..1.0
    float _hue = hue;
    _hue = _hue + offsetHue;
    // Example: hue 0.9 plus 0.2 is 1.1 and wraps to about 0.1; hue 0.1 minus 0.3 is -0.2, which %
    // keeps negative, so 1.0 is added to give 0.8.
    _hue = _hue % 1.0F;
    hue = _hue < 0.0F ? _hue + 1.0F : _hue;
    float _saturation = saturation;
    // saturation only moves once it is above a small threshold
    if(_saturation > 0.0009803922F) {
      float saturationOffsetted = _saturation + offsetSat;
      float saturationClamped = MathUtil.clamp(saturationOffsetted, 0.0F, 1.0F);
      saturation = saturationClamped;
    }
    setValue(value + offsetVal);
    alpha = MathUtil.clamp(alpha + offsetAlpha, 0.0F, 1.0F);
  }

  public final int toArgb() {
    return hsvToArgb(hue, saturation, value, alpha);
  }

  /**
   * Splits hue into six sectors and takes each channel from v, p, q or t. Example: h 0.5, s 1, v
   * 1, a 1 gives huePrime 3, sector 3, p 0, q 1, so r 0, g 1, b 1 and the result 0xFF00FFFF.
   */
  public static int hsvToArgb(float h, float _s, float _v, float a) {
    float sat = _s;
    float val = _v;
    float r, g, b;
    if(sat <= 0.0f) {
      b = _v;
      g = _v;
      r = _v;
    }else {
      double hue = (double) h;
      float huePrime = (float) (hue * 6.0);
      int i = (int) huePrime;
      float hueFraction = huePrime - (float) i;
      float p = val * (1.0f - sat);
      float q = val * (1.0f - sat * hueFraction);
      float t = val * (1.0f - sat * (1.0f - hueFraction));
      switch(i) {
        case 0:
          r = val;
          g = t;
          b = p;
          break;
        case 1:
          r = q;
          b = p;
          g = val;
          break;
        case 2:
          r = p;
          b = t;
          g = val;
          break;
        case 3:
          g = q;
          b = val;
          r = p;
          break;
        case 4:
          g = p;
          r = t;
          b = val;
          break;
        case 5:
        default:
          b = q;
          g = p;
          r = val;
          break;
      }
    }
    int argb;
    {
      // a: 255
      float aByte = a * 255.0f;
      // Alpha is rounded and masked to a byte, while each colour channel below is rounded by
      // adding 0.5, truncated, and clamped to 0..255.
      int aByteInt = MathUtil.round(aByte);
      aByteInt &= 255;
      argb = aByteInt << 24;
    }
    {
      // r: 255
      float rByte = r * 255.0f;
      rByte += 0.5f;
      int intRByte = (int) rByte;
      int clampedRByte = MathUtil.clampInt(intRByte, 0, 255);
      clampedRByte &= 255;
      int rByteShifted = clampedRByte << 16;
      argb += rByteShifted;
    }
    {
      // g: 255
      float gByte = g * 255.0f;
      gByte += 0.5f;
      int intGByte = (int) gByte;
      int clampedGByte = MathUtil.clampInt(intGByte, 0, 255);
      clampedGByte &= 255;
      int gByteShifted = clampedGByte << 8;
      argb += gByteShifted;
    }
    {
      // b: 255
      float bByte = b * 255.0f;
      bByte += 0.5f;
      int intBByte = (int) bByte;
      int clampedBByte = MathUtil.clampInt(intBByte, 0, 255);
      clampedBByte &= 255;
      argb += clampedBByte;
    }
    return argb;
  }

  public final void setArgb(int argb) {
    int red = argb;
    int green = argb;
    int blue = argb;

    // Unsigned shifts, then masks, isolate each channel byte before it is scaled to 0..1.
    red = red >>> 16;
    green = green >>> 8;
    red = red & 255;
    green = green & 255;
    blue = blue & 255;
    float r = (float) red;
    float g = (float) green;
    float b = (float) blue;
    float inv = 255.0f;
    r /= inv;
    g /= inv;
    b /= inv;
    float min;
    if(r <= g) {
      if(r <= b)
        min = r;
      else
        min = b;
    }else if(g <= b)
      min = g;
    else
      min = b;
    float max;
    if(r >= g) {
      if(r >= b)
        max = r;
      else
        max = b;
    }else if(g >= b)
      max = g;
    else
      max = b;
    float d = max - min;
    float h = 0.0f;
    // Only a non-grey colour gets a hue, and a grey keeps 0. Example: 0xFFFF00FF gives r 1, g 0, b
    // 1, d 1, so h = (0 - 1) / 1 = -1; divided by 6 that is about -0.167, which wraps to about
    // 0.833.
    if(d > 0.0f) {
      if(r >= max)
        h = (g - b) / d;
      else if(g >= max)
        h = Formatter.offsetRatio(b, r, d, 2.0f);
      else
        h = Formatter.offsetRatio(r, g, d, 4.0f);
      h /= 6.0f;
      if(h < 0.0f)
        h += 1.0f;
    }
    float s = 0.0f;
    // Black has max 0, so saturation stays 0 and no division by zero occurs.
    if(max > 0.0f)
      s = d / max;
    hue = h;
    saturation = s;
    value = max;
    // Example: a top byte of 0x80 gives alpha 128 / 255, about 0.502.
    alpha = ((float) (argb >>> 24 & 255)) / 255.0f;
  }

  public final void fromArgb(int argb) {
    setArgb(argb);
  }

  public final void shift(float offsetHue, float offsetSat, float offsetVal, float offsetAlpha) {
    adjust(offsetHue, offsetSat, offsetVal, offsetAlpha);
  }

  public final void setValue(float newValue) {
    value = MathUtil.clamp(newValue, 0.0F, 1.0F);
  }

  @Override
  public final boolean equals(Object o) {
    if(o instanceof HsvColor) {
      HsvColor color = (HsvColor) o;
      // Fields compare exactly, and hashCode comes from the same fields through toArgb, so equal
      // colours hash alike.
      boolean result = (hue == color.hue) && (saturation == color.saturation) && (value == color.value) && (alpha == color.alpha);
      return result;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return toArgb();
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();

    float hue = this.hue;
    float saturation = this.saturation;
    float value = this.value;
    float alpha = this.alpha;

    // Zero fields print as empty text, so an all-zero colour prints as three colons.
    builder.append(hue != 0.0F ? MoneyFormatter.CENTS.formatAmount(hue) : "")
    .append(":");
    builder.append(saturation != 0.0F ? MoneyFormatter.CENTS.formatAmount(saturation) : "")
    .append(":");
    builder.append(value != 0.0F ? MoneyFormatter.CENTS.formatAmount(value) : "")
    .append(":");
    builder.append(alpha != 0.0F ? MoneyFormatter.CENTS.formatAmount(alpha) : "");

    return builder.toString();
  }

  static {
    float[] subTable = new float[360];
    // Entry i is hue i/360 at full saturation, value and alpha, turned grey by
    // GameUtils.toGrayscale; the lowest byte of that grey is scaled to 0..1.
    for(int i = 0; i < 360; i++) {
      float degr = (float) i;
      degr /= 360.0f;
      int subColor = 0;
      subColor = hsvToArgb(degr, 1.0F, 1.0F, 1.0F);
      subColor = GameUtils.toGrayscale(subColor);
      subColor = subColor & 255;
      float subColorFloat = (float) subColor;
      subColorFloat /= 255.0f;
      subTable[i] = subColorFloat;
    }
    // Must be assigned in this block, since the degreeTable initializer after it runs later in
    // textual order and copies this reference.
    hueRgbTable = subTable;
  }

  /** The same table under the name GlCanvas2D reads. */
  public static final float[] degreeTable = hueRgbTable;
}
