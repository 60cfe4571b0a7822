/*
 * Checks the preview comparator's result for each pairing of scheduled and unscheduled
 * notification times: earlier first, equal times EQUAL, null last.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MultiTypeHandlerOrderTest {
	private static ExpiryLabelUpdater due(Long millis) {
		ExpiryLabelUpdater u = new ExpiryLabelUpdater(null);
		// A null time leaves lastNotifiedTime null, which the comparator treats as unscheduled.
		u.lastNotifiedTime = millis == null ? null : new DateTime(millis);
		return u;
	}

	/** The preview list's comparator puts the earliest next notification first, unscheduled ones last. */
	@Test
	public void previewComparatorOrdersByNextNotificationNullsLast() {
		MultiTypeHandler c = TargetPreviewView.COMPARATOR;
		assertEquals(ComparisonOrder.A_BEFORE_B, c.combine(due(1000L), due(2000L)));
		assertEquals(ComparisonOrder.B_BEFORE_A, c.combine(due(2000L), due(1000L)));
		assertEquals(ComparisonOrder.EQUAL, c.combine(due(1000L), due(1000L)));
		assertEquals(ComparisonOrder.A_BEFORE_B, c.combine(due(5L), due(null)));
		assertEquals(ComparisonOrder.B_BEFORE_A, c.combine(due(null), due(5L)));
		assertEquals(ComparisonOrder.EQUAL, c.combine(due(null), due(null)));
	}
}
