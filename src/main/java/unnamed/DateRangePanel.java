package unnamed;

/**
 * One row of a date range list, as EntityRowBinder.bindDateRange fills it from a DateRangeMarker:
 * the start and the end of the range, its note and the date the range was set. The start, end and
 * date texts stand in tint boxes (the markers) that the binder draws in full white for a
 * highlighted row and dims for the others.
 */
public final class DateRangePanel extends CoinsScreenBase {
    /** The tint of the markers of a row that is not highlighted (0x80FFFFFF, half-transparent white). */
    public static final int DIM_COLOR = -2130706433;

    public final TextWidget startText;
    public final TextWidget endText;
    public final TextWidget noteText;
    public final TextWidget dateText;
    public final ColorBox startMarker;
    public final ColorBox endMarker;
    public final ColorBox dateMarker;
    /** Start, end, the note taking the free width, then the date. */
    public final GameDisplayOptionsPanel row;

    public DateRangePanel(Context4 context) {
        super(context, (byte) 9);
        ThemeFactory theme = AppContext.theme;
        this.startText = new TextWidget(theme.newBorderLayer(), null, null);
        this.endText = new TextWidget(theme.newBorderLayer(), null, null);
        this.noteText = new TextWidget(theme.newBorderLayer(), null, null);
        this.dateText = new TextWidget(theme.newBorderLayer(), null, null);
        this.startMarker = new ColorBox(EmptyRenderer.INSTANCE, this.startText, DIM_COLOR);
        this.endMarker = new ColorBox(EmptyRenderer.INSTANCE, this.endText, DIM_COLOR);
        this.dateMarker = new ColorBox(EmptyRenderer.INSTANCE, this.dateText, DIM_COLOR);
        this.row = UiFactory.layout("..-.", this.startMarker, this.endMarker, this.noteText, this.dateMarker);
    }

    @Override
    public final Content getContent() {
        return this.row;
    }
}
