package unnamed;

/**
 * The whole-number spinner of the admin editors (an offer's or prop's duration, a trophy's value,
 * an event's first iteration), under the name their settings page reads it by: a BoxLayoutView,
 * whose value the page reads and sets and whose state it enables or disables.
 */
public class NumberField extends BoxLayoutView {

	public NumberField(final ChartLayout chartLayout) {
		super(chartLayout);
	}
}
