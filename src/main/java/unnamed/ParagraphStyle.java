/*
 * Mutable paragraph style whose type decides which other fields count for equality: sameValueAs
 * compares per type ordinal, equals delegates to it, and hashCode uses the type alone, so equal
 * styles always hash alike.
 */
package unnamed;

public final class ParagraphStyle {
    public ColorFilterMode type = null;
    public float paraValue = 0.0f;
    public int paraRgb = 0;
    public ColorDelta fontColor = null;
    /**
     * -1 means no style index; sameValueAs then falls back to paraValue for type ordinals 6 and 7.
     */
    public int styleIndex = -1;

    /**
     * Compares only the fields that matter for this type; a null type on both sides counts as
     * equal.
     */
    public final boolean sameValueAs(ParagraphStyle otherParseState) {
        if (this.type != otherParseState.type) {
            return false;
        }
        if (this.type == null) {
            return true;
        }
        // Ordinals 0, 1 and any above 7 compare only the type, so such styles are equal whatever
        // their values.
        switch (this.type.ordinal()) {
            case 2:
                return this.paraValue == otherParseState.paraValue;
            case 3:
                return GameUtils.objectsEqual(this.fontColor, otherParseState.fontColor);
            case 4:
                return this.paraValue == otherParseState.paraValue && this.paraRgb == otherParseState.paraRgb;
            case 5:
                return this.paraValue == otherParseState.paraValue;
            case 6:
            case 7:
                // A set index (>= 0) decides alone; with both at -1 the values must match, e.g.
                // (-1, 0.5) equals (-1, 0.5), while (2, 0.1) equals (2, 0.9).
                if (this.styleIndex == otherParseState.styleIndex) {
                    if (this.styleIndex >= 0) {
                        return true;
                    }
                    if (this.paraValue == otherParseState.paraValue) {
                        return true;
                    }
                }
                return false;
            default:
                return true;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ParagraphStyle) {
            return sameValueAs((ParagraphStyle) obj);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.type == null) {
            return 0;
        }
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return this.type + " (para=" + this.paraValue + ", paraRGB=" + GameUtils.toHexString(this.paraRgb, true, true) + ")";
    }
}
