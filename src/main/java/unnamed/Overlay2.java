package unnamed;

/**
 * The donate overlay: a slider over a window view whose content may carry an amount model. The
 * slider's handler (ActionHandler kind 13) writes the slider's value into that model and names
 * its button after it. A range group (RangeGroup) holds one or two of them as its sliders.
 */
public class Overlay2 implements Resettable2 {
	public SliderControl slider;
	public DocumentPane view;

	/** Returns the slider to the value it starts with, its minimum. */
	@Override
	public void reset() {
		this.slider.setStep(this.slider.minValue);
	}

	/** Sets the listener that hears of the slider's value changes (null detaches it). */
	public void setListener(Task3 listener) {
		this.slider.setModel(listener);
	}
}
