/*
 * A slider holding an int value from minValue to maxValue. It maps the pointer position along its
 * orientation onto that range and calls its Task3 model, the listener, when the value changes.
 * Drag and scroll events run a NORM, ROLL and PUSH state machine. A press inside enters PUSH and
 * moves the value to the pointer at once. Later events while PUSH keep updating the value, and the
 * releasing event forces a listener call. setValue stores the maximum and setStep stores the
 * current value, and neither notifies the listener.
 */
package unnamed;

public class SliderControl extends ViewComponent implements ValueControl {

    @Override
    public final int getMaximum() {
        return this.maxValue;
    }

    @Override
    public final Task3 getModel() {
        return this.listener;
    }

    @Override
    public final void setStep(int cur) {
        // Stores the current value directly, with no clamping to the range and no listener call.
        this.value = cur;
    }

    @Override
    public final void onDetach() {
        // Detaching drops any hover or press, so the next event starts from NORM.
        this.pressState = SlideMode2.NORM;
    }

    @Override
    public final boolean onDragEvent(boolean start, boolean end, int x, int y, GestureTracker pointers) {
        if (this.enabledState == Enabled.DISABLED) {
            this.pressState = SlideMode2.NORM;
            return false;
        }
        SlideMode2 mode = this.pressState;
        // Outside PUSH, a position off the slider declines the event and resets to NORM.
        if (mode != SlideMode2.PUSH) {
            boolean inside = this.hitTestSelf(x, y);
            if (!inside) {
                this.pressState = SlideMode2.NORM;
                return false;
            }
            // A start or end event inside presses the slider and jumps the value without forcing a
            // notify. notifyAlways still reports an actual change.
            if (start || end) {
                this.pressState = SlideMode2.PUSH;
                this.updateValue(x, y, false);
            } else {
                this.pressState = SlideMode2.ROLL;
            }
            return true;
        }
        // While PUSH, an event with neither flag set is the release. It forces a listener call
        // even if the value stayed the same. The state then becomes ROLL if the pointer is still
        // over the slider, or NORM if it is outside.
        boolean changed = !start && !end;
        this.updateValue(x, y, changed);
        if (!start && !end) {
            boolean inside = this.hitTestSelf(x, y);
            if (inside) {
                this.pressState = SlideMode2.ROLL;
            } else {
                this.pressState = SlideMode2.NORM;
            }
        }
        return true;
    }

    @Override
    public final boolean onScroll(int horizontal, boolean vertical, float amount, int x, int y, GestureTracker pointers) {
        if (this.enabledState == Enabled.DISABLED) {
            this.pressState = SlideMode2.NORM;
            return false;
        }
        SlideMode2 mode = this.pressState;
        if (mode != SlideMode2.PUSH) {
            boolean inside = this.hitTestSelf(x, y);
            if (!inside) {
                this.pressState = SlideMode2.NORM;
                return false;
            }
            // Pointers down over the slider press it and set the value. With none down it stays
            // NORM, never ROLL.
            if (pointers.pointerCount > 0) {
                this.pressState = SlideMode2.PUSH;
                this.updateValue(x, y, false);
            } else {
                this.pressState = SlideMode2.NORM;
            }
            return true;
        }
        // For scroll events, the last pointer lifting (count 0) is the release: it forces the
        // notify and ends PUSH.
        boolean changed = pointers.pointerCount == 0;
        this.updateValue(x, y, changed);
        if (pointers.pointerCount == 0) {
            this.pressState = SlideMode2.NORM;
        }
        return true;
    }

    @Override
    public final IntPairPredicate getLayoutRoot() {
        return (ValueSlider) this.layoutRoot;
    }

    public SliderControl(ValueSlider theme) {
        super(theme);
        this.orientation = Orientation.HORIZONTAL;
        // notifyAlways starts true, so every change during a press reaches the listener, not only
        // the release.
        this.notifyAlways = true;
        this.style = Presets.DEFAULT_BLEND;
        this.minValue = 0;
        // The range starts as 0..0, so every position maps to 0 until setValue raises the maximum.
        this.maxValue = this.minValue;
        this.value = this.minValue;
        this.pressState = SlideMode2.NORM;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    /**
     * Maps the pointer onto the track. p0 is the padding plus half the thumb, and p1 is the length
     * left after an inset of p0 at each end. For example, horizontal padding.left 4 and thumb
     * width 16 give p0 12; width 212 gives p1 188; x 106 gives gap 94. With a range of 0..100 the
     * value is 0 + 100*94/188 = 50. Positions at or before p0 give minValue, positions at or past
     * p0+p1 give maxValue, and a p1 of 0 gives minValue instead of dividing by zero.
     */
    public final void updateValue(int x, int y,  boolean force) {
        int nv;
        Orientation horizontal = Orientation.HORIZONTAL;
        if (this.orientation == horizontal) {
            ValueSlider theme = (ValueSlider) this.layoutRoot;
            int sliderSize = theme.thumbPainter.getWidth();
            int p0 = theme.padding.left + sliderSize / 2;
            int p1 = this.width - 2 * p0;
            int gap = x - p0;
            if (gap <= 0 || p1 == 0)
                nv = this.minValue;
            else if (gap >= p1)
                nv = this.maxValue;
            else
                nv = this.minValue + (this.maxValue - this.minValue) * gap / p1;
        } else {
            ValueSlider theme = (ValueSlider) this.layoutRoot;
            int sliderSize = theme.thumbPainter.getHeight();
            int p0 = theme.padding.top + sliderSize / 2;
            int p1 = this.height - 2 * p0;
            int gap = y - p0;
            if (gap <= 0 || p1 == 0)
                nv = this.minValue;
            else if (gap >= p1)
                nv = this.maxValue;
            else
                nv = this.minValue + (this.maxValue - this.minValue) * gap / p1;
        }

        // A changed value notifies when force or notifyAlways is set. An unchanged value notifies
        // only when forced, so every release reports.
        if (nv != this.value) {
            this.value = nv;
            if (force || this.notifyAlways) {
                Task3 listener = this.listener;
                if (null != listener)
                    listener.execute2();
            }
        } else if (force) {
            Task3 listener = this.listener;
            if (null != listener)
                listener.execute2();
        }
    }

    @Override
    public final void setValue(int maximum) {
        // Stores the argument as the upper bound; the current value is not changed or clamped.
        this.maxValue = maximum;
    }

    public final Orientation orientation;
    public boolean notifyAlways;
    public final ActionRecorder style;
    public int minValue;
    public int maxValue;
    public int value;
    public SlideMode2 pressState;
    public Task3 listener;

    @Override
    public final ValueControl withModel(Task3 callback) {
        this.listener = callback;
        return this;
    }

    /** Sets the model that hears of value changes: withModel's job under the interface's name. */
    @Override
    public final ValueControl setModel(Task3 callback) {
        return withModel(callback);
    }

    @Override
    public final void applyParams(ThemeFactory params) {
        // getClass() throws for a null theme factory before a ValueSlider is built from it.
        params.getClass();
        this.replaceLayoutRoot(new ValueSlider(params));
    }

    @Override
    public final boolean canFocus() {
        // Only a disabled slider refuses focus.
        return this.enabledState != Enabled.DISABLED;
    }
}
