package unnamed;

/**
 * Color filter that shifts hue, saturation, brightness and alpha of each sample by the deltas of its source.
 */
public final class HsbaFilter extends ColorFilter {
    public final ColorDelta source;
    public final HsvColor accumulator;

    public HsbaFilter(ColorDelta source) {
        this.source = source;
        accumulator = new HsvColor();
    }

    @Override
    public final byte getCode() {
        return 2;
    }

    @Override
    public final String getName() {
        return "filter-hsba(" + source.format() + ")";
    }

    /**
     * Reuses one accumulator, so calls on the same filter must not overlap.
     */
    @Override
    public final int filterSample(int argb) {
        HsvColor accumulator = this.accumulator;
        accumulator.fromArgb(argb);
        ColorDelta source = this.source;
        accumulator.shift(source.hue, source.saturation, source.brightness, source.alpha);
        return accumulator.toArgb();
    }
}
