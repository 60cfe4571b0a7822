/*
 * Wraps a TimeLabelWidget and keeps its clock, its start and end times and its current time equal
 * to the values given. updateColor is called only when one of those values actually changes.
 */
package unnamed;

public abstract class PositionedLayer extends DelegatingView2 {
    public PositionedLayer(CoinsScreenBase screen) {
        super(screen);
    }

    public PositionedLayer(MoneyFormatter clock) {
        // Uses the TimeLabelWidget that the dictionary caches for SPEC, with start and end both 0.
        this((TimeLabelWidget) MarkupText.dictionary.getCachedFont(TimeLabelWidget.SPEC), clock, 0L, 0L);
    }

    public PositionedLayer(TimeLabelWidget widget, MoneyFormatter clock, long startTime, long endTime) {
        super(widget);
        if (clock != widget.clock) {
            widget.clock = clock;
            widget.updateColor();
        }

        // The time is reset to 0 before the range check, so this reset still happens when start
        // and end already match and the constructor returns early.
        this.setOffset(0L);
        if (startTime == widget.startTime && endTime == widget.endTime) {
            return;
        }
        widget.startTime = startTime;
        widget.endTime = endTime;
        widget.updateColor();
    }

    public final void setOffset(long time) {
        TimeLabelWidget widget = (TimeLabelWidget) this.owner;
        if (time != widget.time) {
            widget.time = time;
            widget.updateColor();
        }
    }
}
