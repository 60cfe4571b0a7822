/*
 * Slider control over 0 to max, built on a ValueSlider from the shared theme.
 */
package unnamed;

public final class RowLayoutPane extends SliderControl {
   public RowLayoutPane(int max) {
      super(new ValueSlider(AppContext.theme));
      this.minValue = 0;
      this.maxValue = max;
   }
}
