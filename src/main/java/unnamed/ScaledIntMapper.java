/*
 * Maps an int color by darkening it with GameUtils.darkenColor, using the fixed scale given at
 * construction.
 */
package unnamed;

public final class ScaledIntMapper extends DrawableFactory implements IntMapper {
    public final float scale;

    public ScaledIntMapper(float scale) {
        this.scale = scale;
    }
    @Override
    public final int map(int src) {
        return GameUtils.darkenColor(src, scale);
    }
}
