/*
 * Turns a filter string such as "filter-argb(...)", "filter-hsba(h:s:b:a)" or "sepia(50%)" into a
 * filter object, and gives the pixel-function chain that subclasses override. parse picks the
 * filter type by prefix and hands the text between the parentheses, taken by extractArgument, to
 * that type's parser. toString returns getName, so a filter prints as its name.
 */
package unnamed;

public abstract class ColorFilter extends DrawableFactory implements IntMapper {
    public static final TypeCodec4 CODEC = new TypeCodec4((byte) 19);

    public static final PlainLabelStyle NONE = new PlainLabelStyle();

    /**
     * Defaults for the unfiltered case: code 0 and the name "filter-none", which toString returns
     * and which parse maps back to NONE.
     */
    public byte getCode() {
        return 0;
    }

    public String getName() {
        return "filter-none";
    }

    /*
     * The filter's pixel function stands under four names: map (IntMapper, as the tinting blend
     * op calls it), filterPixel (the image adjustments), filterSample (HsbaFilter) and transform
     * (ArgbFilter). Each filter overrides one; the others pass down this chain, which ends in the
     * unfiltered pixel of NONE.
     */
    @Override
    public int map(int argb) {
        return filterPixel(argb);
    }

    @Override
    public int filterPixel(int argb) {
        return filterSample(argb);
    }

    @Override
    public int filterSample(int argb) {
        return transform(argb);
    }

    @Override
    public int transform(int argb) {
        return argb;
    }

    /**
     * The colour that the part's colour picker marks as chosen (TileUpdateTask): the part's base
     * colour as this filter tints it, the first cell of the filter's row in the picker's grid.
     */
    public final int getCount(int baseColor) {
        return map(baseColor);
    }

    @Override
    public final String toString() {
        String name = getName();
        return name;
    }

    public static ColorFilter parse(String str) throws RatingException {
        // Prefixes are tested in order with startsWith, so text after the prefix is not checked:
        // "filter-none(x)" still yields NONE.
        if (str.startsWith("filter-none")) {
            return NONE;
        } else if (str.startsWith("filter-argb")) {
            if (!str.startsWith("filter-argb")) {
                Errors.throwMessage(Formatter.concat("Invalid filter string: \"", str, "\"."));
                return null;
            } else {
                // For "filter-argb(...)" the trimmed text between the parentheses goes to
                // ColorParser.parseColor as is.
                String supplement = extractArgument(str);
                int color = ColorParser.parseColor(supplement);
                return new ArgbFilter(color);
            }
        } else if (str.startsWith("filter-hsba")) {
            if (!str.startsWith("filter-hsba")) {
                Errors.throwMessage(Formatter.concat("Invalid filter string: \"", str, "\"."));
                return null;
            } else {
                String supplement = extractArgument(str);
                ColorDelta delta;
                if (supplement != null) {
                    // Components are colon-separated in h:s:b:a order, and missing or empty ones
                    // stay 0, so "10::0.5" gives h=10, s=0, b=0.5, alpha=0. A non-numeric
                    // component makes Float.parseFloat throw NumberFormatException.
                    String[] components = StringUtils.splitByChar(supplement, ':');
                    float h = 0;
                    float s = 0;
                    float b = 0;
                    float alpha = 0;

                    if (components.length >= 1 && components[0].length() > 0) {
                        h = Float.parseFloat(components[0]);
                    }

                    if (components.length >= 2 && components[1].length() > 0) {
                        s = Float.parseFloat(components[1]);
                    }

                    if (components.length >= 3 && components[2].length() > 0) {
                        b = Float.parseFloat(components[2]);
                    }

                    if (components.length >= 4 && components[3].length() > 0) {
                        alpha = Float.parseFloat(components[3]);
                    }

                    delta = new ColorDelta(h, s, b, alpha);
                } else {
                    delta = null;
                }
                return new HsbaFilter(delta);
            }
        } else if (str.startsWith("sepia")) {
            if (!str.startsWith("sepia")) {
                Errors.throwMessage(Formatter.concat("Invalid filter string: \"", str, "\"."));
                return null;
            } else {
                String s = extractArgument(str);
                float p;
                // The percentage is divided by 100 with or without a trailing %, so "sepia(50%)"
                // and "sepia(50)" both give 0.5. Text after the % fails the endsWith test and
                // reaches parseFloat unchanged, which throws.
                if (s.endsWith("%")) {
                    String supplement = s.substring(0, s.indexOf("%"));
                    p = Float.parseFloat(supplement.trim()) / 100.0f;
                } else {
                    p = Float.parseFloat(s) / 100.0f;
                }
                return new SepiaFilter(p, true);
            }
        } else {
            // Any other prefix is reported through Errors.throwMessage with the quoted input.
            Errors.throwMessage(Formatter.concat("Invalid filter string: \"", str, "\"."));
            return null;
        }
    }

    /**
     * Returns the trimmed text between the first '(' and the first ')'. Without '(' the start is
     * 0. Without ')' the end is -1 and substring throws StringIndexOutOfBoundsException, as it
     * also does when ')' comes before '('.
     */
    public static String extractArgument(String str) {
        int start = str.indexOf('(') + 1;
        int end = str.indexOf(')');
        String substring = str.substring(start, end);
        String trim = substring.trim();
        return trim;
    }
}
