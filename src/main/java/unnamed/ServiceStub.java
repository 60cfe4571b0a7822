/*
 * Android Binder base for NotificationSideChannel implementations, with an int constant CODE of 0.
 */
package unnamed;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements NotificationSideChannel {

	public static final int CODE = 0;
}
