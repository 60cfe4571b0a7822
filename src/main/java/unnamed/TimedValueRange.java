package unnamed;

public final class TimedValueRange extends PositionedLayer {
    public TimedValueRange(byte zoomLevel) {
        // Zoom level 1 selects FractionFormat, any other level selects Constants5; both start with
        // a tile size of 1.
        super(new MoneyFormatter((zoomLevel == 1 ? FractionFormat.INSTANCE : Constants5.INSTANCE), 1));
    }

    public TimedValueRange(long tileSize) {
        super(new MoneyFormatter(Constants5.INSTANCE, tileSize));
    }

    public TimedValueRange(TimeLabelWidget displayMode, MoneyFormatter parentLayer, long tileSize, long minimumZoom) {
        super(displayMode, parentLayer, tileSize, minimumZoom);
    }

    /** Shows value in the range's format; a value that is already shown changes nothing. */
    public final void setValue(long value) {
        setOffset(value);
    }

    /** Shows a change, such as a happiness change, the same way as setValue. */
    public final void setChange(long change) {
        setOffset(change);
    }
}
