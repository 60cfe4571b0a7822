package unnamed;

/**
 * The mark at the head of an enrolment row (EnrollmentPanel), left of the entry's title: empty
 * when the row is built; the event list (ModeDelegatingPanel) shows the pass or fail icon of the
 * entry's graded attempt in it, or clears and hides it when there is none.
 */
public final class PoolPanel extends IconView {

    public PoolPanel() {
        super(null);
    }
}
