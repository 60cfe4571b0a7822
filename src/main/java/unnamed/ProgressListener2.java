/*
 * Callbacks for a staged operation: the required Purchase2 items (this call may throw
 * RatingException), warnings, errors, each item, completion and install handling.
 */
package unnamed;

public interface ProgressListener2
{
	void onRequirements(Purchase2... warnings) throws RatingException;

	void onWarning(Exception ex);
	
	void onError(Exception ex);
	
	void onItem(Purchase2 itemId);
	
	void onDone();

	void handleInstall();
}
