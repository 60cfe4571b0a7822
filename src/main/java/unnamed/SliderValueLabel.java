package unnamed;

/**
 * The value label of a SliderValuePanel: it holds the value that the slider listener copies into
 * it from the slider.
 */
public final class SliderValueLabel {
    public int value;

    public final void setValue(int value) {
        this.value = value;
    }
}
