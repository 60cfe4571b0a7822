/*
 * Turns a point's elliptical distance from a rectangle's centre into a blend of innerRadius toward
 * outerRadius.
 */
package unnamed;

public final class RadialFalloff extends BaseEventSource {
    public int innerRadius;
    public int outerRadius;

    public final int computeScore(float x, float y, float left, float top, float width, float height) {
        float halfWidth = width / 2.0f;
        float halfHeight = height / 2.0f;
        float dx = (x - (left + halfWidth)) / halfWidth;
        float dy = (y - (top + halfHeight)) / halfHeight;
        float distance = (float) Math.sqrt(dy * dy + dx * dx);
        // 0 at the centre, 1 on the inscribed ellipse: in box 0,0,10,10 point 10,5 gives 1, so
        // outerRadius.
        return (distance >= 1.0f) ? this.outerRadius : GameUtils.blendColors(distance, this.innerRadius, this.outerRadius);
    }
}
