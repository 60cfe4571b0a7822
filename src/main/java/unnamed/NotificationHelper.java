/*
 * Builds and posts one Android notification with a title, body and badge number, first registering
 * the "default" channel on Android 8.0 and newer. Tapping it opens the class named MainActivity in
 * the caller's package, found by reflection. If that class cannot be loaded, the error is logged
 * and the notification is still posted, only without a tap action.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public abstract class NotificationHelper {
    public static void show(Context activity, Object caller, String titleNotification, String body, int id, int lightArgb) {
        Logger2 m = DefaultInstance.INSTANCE;
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 on, a notification must name a channel, so the channel with the id the
        // builder uses below is registered here on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default",
                    "Notification",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            channel.enableLights(true);
            // A lightArgb of 0 means no light colour, so both here and on the builder the colour
            // is left unset.
            if (lightArgb != 0) {
                channel.setLightColor(lightArgb);
            }
            nm.createNotificationChannel(channel);
        }
        int smallIcon = activity.getResources().getIdentifier("icon_notification", "drawable", activity.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "default")
                .setSmallIcon(smallIcon)
                .setContentTitle(titleNotification)
                .setContentText(body)
                .setNumber(id)
                .setAutoCancel(true);
        if (lightArgb != 0) {
            // The light blinks 250 ms on and 2000 ms off.
            builder = builder.setLights(lightArgb, 250, 2000).setDefaults(Notification.DEFAULT_LIGHTS);
        }
        String c = caller.getClass().getName();
        // Keeps the package prefix with its dot, for example "a.b.Caller" gives "a.b." and then
        // "a.b.MainActivity"; with no dot, lastIndexOf gives -1, the prefix is empty and the name
        // is just "MainActivity".
        c = c.substring(0, c.lastIndexOf(".") + 1);
        c = c + "MainActivity";
        try {
            Class<?> cls = Class.forName(c);
            Intent intent = new Intent(activity, cls);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_IMMUTABLE is required for pending intents from API 31 on; FLAG_UPDATE_CURRENT
            // refreshes an existing one for the same intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);
            m.info("Notifier: notification created!");
        } catch (Throwable tr) {
            m.errorWithThrowable("Notifier: cannot find class \"" + c + "\" to call when notification is selected.", tr);
        }
        Notification notification = builder.build();
        // The id given to notify is the constant 1, so each call replaces the previous
        // notification; the id parameter only becomes the badge number.
        nm.notify(1, notification);
    }
}
