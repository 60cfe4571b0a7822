/*
 * Thin static wrappers, each forwarding one argument to a single Android platform setter: the
 * background-start mode on activity options, the origin on a credential request builder, and the
 * display shape on a window insets builder.
 */
package unnamed;

import android.app.ActivityOptions;
import android.credentials.GetCredentialRequest;
import android.view.DisplayShape;
import android.view.WindowInsets;

public abstract class ApiCompat {
	public static ActivityOptions setBackgroundActivityStartMode(ActivityOptions options) {
		return options.setPendingIntentBackgroundActivityStartMode(
			ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
	}

	public static void setCredentialOrigin(GetCredentialRequest.Builder self, String arg) {
		self.setOrigin(arg);
	}

	public static void setDisplayShape(WindowInsets.Builder self, DisplayShape displayShape) {
		self.setDisplayShape(displayShape);
	}
}
