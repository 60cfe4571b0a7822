package unnamed;

/**
 * The selection of the award screen's list: payload is the selected row (an award row at the
 * outer level, the stats panel reference at the inner one).
 */
public final class AwardSelection {
    public final Object payload;

    public AwardSelection(Object payload) {
        this.payload = payload;
    }
}
