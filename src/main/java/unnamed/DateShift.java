package unnamed;

/**
 * The date visitors that move a DateUnit one step: DateNavigator kind 25 forward, kind 26 back.
 */
public final class DateShift {
    public static final DateNavigator NEXT_MONTH = ViewEventHandler.DEFAULT_OPTIONS;
    public static final DateNavigator PREVIOUS_MONTH = ViewEventHandler.ALTERNATE_OPTIONS;

    private DateShift() {
    }
}
