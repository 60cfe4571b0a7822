/*
 * Receives a billing result with the list of items that were loaded.
 */
package unnamed;

import java.util.List;

public interface ListCallback {
	public void onItemsLoaded(BillingResult result, List items);
}
