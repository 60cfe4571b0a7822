/*
 * Receives the result of an age-signal check as a task listener and passes it to
 * ExecAndroidLibGDX.d with its executor. On success the result goes through as a
 * SignalsResultBase; on failure the exception is logged and null goes through.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDX;

public final class AgeSignalListener implements OnFailureListener, OnSuccessListener {

	public final ExecAndroidLibGDX exec;

	public AgeSignalListener(ExecAndroidLibGDX o) {
		this.exec = o;
	}

	@Override
	public final void onFailure(Exception exception) {
		// Logging is wrapped so that a logging error can't stop null from being passed on.
		try {
			DefaultInstance.INSTANCE.errorWithThrowable("Failure checking age signal.", exception);
		} catch (Exception e) {
			// logging failures are ignored
		}
		ExecAndroidLibGDX.d(this.exec, null);
	}

	@Override
	public final void onSuccess(Object value) {
		SignalsResultBase sie = (SignalsResultBase) value;
		ExecAndroidLibGDX.d(this.exec, sie);
	}

}
