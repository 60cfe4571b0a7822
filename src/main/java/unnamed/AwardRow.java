package unnamed;

/**
 * A row of the award adjusting screen: its view's state holds the Binding whose selection is the
 * row's selected award (TaskCallbackImpl kind 20).
 */
public final class AwardRow {
    public final View view;

    public AwardRow(View view) {
        this.view = view;
    }

    /** The row's view; state holds its Binding. */
    public static final class View {
        public final ValueSlot state = new ValueSlot();
    }
}
