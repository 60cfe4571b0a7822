package unnamed;

/**
 * A number stepper in the spinner style: a value from 0 up to a maximum, with step buttons placed
 * before the value (going down) and after it (going up).
 */
public class Spinner extends BoxLayoutView {

    /**
     * The formatter of the shown value, under the name that the diplomacy panel sets it by; the next
     * frame takes it up as the formatter, as a formatter set on the box is.
     */
    public ValueFormatter callback;

    public Spinner(int maxValue) {
        super(new ChartLayout(AppContext.theme));
        setValue(maxValue);
    }

    @Override
    public void onInput(Canvas event) {
        if (this.callback instanceof ValueFormatter && this.formatter != this.callback) {
            this.formatter = this.callback;
        }
        super.onInput(event);
    }

    /** A button in front of the value that adds the given (negative) step. */
    public final void addDecrement(int step, String label) {
        insertItemBefore(step, label);
    }

    /** A button behind the value that adds the given step. */
    public final void addIncrement(int step, String label) {
        insertItemAfter(step, label);
    }
}
