/*
 * A mutable value object describing a shape by width, height, oval-or-rectangle and corner radius.
 * Equality and hashing use all four fields.
 */
package unnamed;

/**
 * Shape specification.
 */
public final class ShapeSpec {
    public int width;
    public int height;
    public boolean oval;
    public int cornerRadius;

    public ShapeSpec() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ShapeSpec) {
            final ShapeSpec other = (ShapeSpec) obj;
            // Equal only when all four fields match; a subclass instance can pass the instanceof
            // test, but the class is final.
            return other.width == width
                    && other.height == height
                    && other.oval == oval
                    && other.cornerRadius == cornerRadius;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hash for 10x20, rect, radius 3: 31+10=41, then 41*31+20=1291, then 1291*31+0=40021, then
        // 40021*31+3=1240654. The fields are mutable, so changing one changes the hash.
        int result = 31 + width;
        result = result * 31 + height;
        result = result * 31 + (oval ? 1 : 0);
        result = result * 31 + cornerRadius;
        return result;
    }

    @Override
    public String toString() {
        // Builds the prefix, such as "|i18ns-10x20-rect-", and passes it with the radius and "px"
        // to appendIntAndString.
        return UiUtils.appendIntAndString(
                new StringBuilder("|i18ns-").append(width).append("x").append(height).append("-")
                        .append(oval ? "oval" : "rect").append("-"),
                cornerRadius, "px");
    }
}
