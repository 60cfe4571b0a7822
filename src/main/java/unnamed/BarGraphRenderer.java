/*
 * Sizes and draws a bar of ten segments for the stepper screen. The sizes come from the normal
 * wrapper. The draw lays the segments left to right, each as wide as the normal wrapper. Segments
 * below the screen's current value, scaled against its maximum, use the highlight wrapper.
 */
package unnamed;

public final class BarGraphRenderer extends ConfigProvider {
    public final StepperScreen owner;
    public final MarginWrapper normal;
    public final MarginWrapper highlight;

    public BarGraphRenderer(StepperScreen p_owner, MarginWrapper p_normal, MarginWrapper p_highlight) {
        this.owner = p_owner;
        this.normal = p_normal;
        this.highlight = p_highlight;
    }

    @Override
    public final int getPreferredWidth(int p_width) {
        // The width argument is ignored; the preferred width is the full bar length from
        // getMinHeight.
        return this.getMinHeight();
    }

    @Override
    public final int getMinWidth() {
        return this.normal.getHeight();
    }

    @Override
    public final int getPreferredHeight(int p_height) {
        return this.normal.getHeight();
    }

    @Override
    public final int getMinHeight() {
        int width = this.normal.getWidth();
        this.owner.stepper.getClass();
        // Ten segments of the normal width: a width of 12 gives 120.
        return width * 10;
    }

    @Override
    public final void applyOverlay(DrawSurface surface) {
        StepperScreen _this = this.owner;
        int value = _this.currentValue;
        byte maxValue = _this.maxValue;
        _this.stepper.getClass();
        // Integer division rounds down: a value of 5 with a maximum of 20 gives 50 / 20 = 2
        // highlighted segments.
        int actSteps = value * 10 / maxValue;
        _this.stepper.getClass();
        byte cnt = 10;

        // ten segments side by side, highlighted up to the current value
        for (int i = 0; i < cnt; i++) {
            MarginWrapper wrapper = (i < actSteps) ? this.highlight : this.normal;
            // Each segment starts at its index times the normal width and fills the surface's full
            // height.
            wrapper.draw(surface, this.normal.getWidth() * i, 0, surface.getHeight());
        }
    }
}
