/*
 * Builds an Android ClearCredentialStateRequest from a Bundle of request data.
 */
package unnamed;

import android.credentials.ClearCredentialStateRequest;
import android.os.Bundle;

public abstract class CredentialStateHelper {

	public static ClearCredentialStateRequest toClearRequest(Bundle data) {
		return new ClearCredentialStateRequest(data);
	}
}
