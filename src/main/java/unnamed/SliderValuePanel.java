package unnamed;

/**
 * A panel with a slider and a label for its value, as its slider listener (SliderListener) uses
 * it: kind 0 copies the slider's value into the label, and every kind then has the panel refresh.
 * Not the kind-switched request callback (SwitchCallback), whose first-commit name the listener
 * gave its owner.
 */
public abstract class SliderValuePanel {
    /** The slider whose value the label shows (a ValueControl, as SliderControl is). */
    public ValueControl slider;
    /** Shows the slider's value. */
    public SliderValueLabel valueLabel;

    /** Brings the panel up to date after the slider moved. */
    public abstract void refresh();
}
