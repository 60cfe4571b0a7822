/*
 * Holds a required slider and an optional second slider, each with a min/max pair. reset resets
 * whichever are present. release clears listeners, but drops the second slider instead when the
 * platform config flag is off.
 */
package unnamed;

public final class RangeGroup implements Resettable2, Overlay {
  @Override
  public final void reset() {
    this.slider.reset();
    Overlay2 fs = this.secondSlider;
    if (fs != null) {
      fs.reset();
    }
  }
  @Override
  public final void release() {
    this.slider.setListener(null);
    if (this.secondSlider != null) {
      if (Platform.get().getConfig().isEnabled()) {
        this.secondSlider.setListener(null);
      } else {
        this.secondSlider = null;
      }
    }
  }

  public Overlay2 slider;
  public int minValue;
  public int maxValue;
  public Overlay2 secondSlider;
  public int secondMin;
  public int secondMax;
}
