/*
 * Two static helpers over Android APIs: one reads an AconfigStorageReadException's error code, the
 * other creates an empty Notification.ProgressStyle.
 */
package unnamed;

import android.app.Notification;
import android.os.flagging.AconfigStorageReadException;

public abstract class ProgressStyles {

    public static int errorCodeOf(AconfigStorageReadException ex) {
        return ex.getErrorCode();
    }

    public static Notification.ProgressStyle newProgressStyle() {
        return new Notification.ProgressStyle();
    }

}
