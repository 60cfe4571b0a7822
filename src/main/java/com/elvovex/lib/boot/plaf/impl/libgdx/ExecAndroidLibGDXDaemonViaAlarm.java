/*
 * Schedules a repeating broadcast to a subclass of this receiver and runs a DaemonTask each time
 * one arrives. The static create, cancel and active methods take the concrete receiver class and
 * work on two things: the AlarmManager and the component's enabled state in the PackageManager.
 * create enables the component, then sets the alarm; cancel removes the alarm, then disables the
 * component; active reads that state back. onReceive is the only instance entry point, and the
 * daemon and settings fields are reached through the static accessors.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import unnamed.DaemonTask;
import unnamed.Daemon;
import unnamed.DefaultInstance;
import unnamed.Errors;
import unnamed.Logger2;
import unnamed.MarketSettings;

// utilizes alarm manager
public abstract class ExecAndroidLibGDXDaemonViaAlarm extends BroadcastReceiver {

    /**
     * Every concrete subclass's simple name must end with this suffix; the constructor checks it.
     */
    public final static String NAME = "MainActivityDaemon";

    /* keeps track of the daemon */
    private Daemon daemon;

    /* app-specific launch settings */
    private final MarketSettings param;

    /**
     * The suffix is checked before param is stored: a subclass named GameMainActivityDaemon
     * passes, while one named GameDaemon makes Errors.raise throw.
     */
    public ExecAndroidLibGDXDaemonViaAlarm(final MarketSettings param) {
        // verify that class name has NAME as suffix...
        String name = this.getClass().getSimpleName();
        if (!name.endsWith(NAME)) {
            Errors.raise(name, "Class name is not \"" + NAME + "\n; was \"", "\".");
            throw null; // not reached: raise(...) always throws
        }

        this.param = param;
    }

    public abstract Daemon newDaemon();

    /**
     * cancel and create both build the broadcast with request code 0 and the same component
     * intent, so the PendingIntent that cancel passes matches the one that create scheduled.
     * FLAG_UPDATE_CURRENT reuses that PendingIntent rather than adding a second.
     */
    private static PendingIntent alarmIntent(final Context context, final Class<? extends ExecAndroidLibGDXDaemonViaAlarm> alarmClass) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        return PendingIntent.getBroadcast(context, 0, new Intent(context, alarmClass), flags);
    }

    /**
     * Only an explicit ENABLED state counts. A receiver left at its manifest default reports
     * COMPONENT_ENABLED_STATE_DEFAULT and yields false, as does any error thrown while the state
     * is read.
     */
    public static boolean active(final Context context, final Class<? extends ExecAndroidLibGDXDaemonViaAlarm> alarmClass) {
        try {
            ComponentName alarm = new ComponentName(context, alarmClass);
            int setting = context.getPackageManager().getComponentEnabledSetting(alarm);
            return (setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

        } catch (Throwable t) {
            DefaultInstance.INSTANCE.debugWithThrowable("Alarm object error encountered.", t);
        }

        return false;
    }

    public static void cancel(final Context context, final Class<? extends ExecAndroidLibGDXDaemonViaAlarm> alarmClass) {
        Logger2 log = DefaultInstance.INSTANCE;
        try {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (am != null) {
                am.cancel(alarmIntent(context, alarmClass));
                log.debug("Alarm cancelled for class \"" + alarmClass + "\".");
            } else {
                log.debug("Alarm object was 'null': cannot cancel.");
            }

            ComponentName alarm = new ComponentName(context, alarmClass);
            // DONT_KILL_APP keeps the running process alive while the component is disabled. The
            // disable still runs when no AlarmManager was found.
            context.getPackageManager().setComponentEnabledSetting(alarm, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        } catch (Throwable t) {
            log.debugWithThrowable("Alarm object error encountered.", t);
        }
    }

    public static void create(final Context context, final Class<? extends ExecAndroidLibGDXDaemonViaAlarm> alarmClass, long interval) {
        Logger2 log = DefaultInstance.INSTANCE;
        try {
            // make sure receiver is enabled (e.g. if it was disabled earlier)
            ComponentName alarm = new ComponentName(context, alarmClass);
            // Enabling first lets broadcasts reach a receiver that an earlier cancel disabled.
            context.getPackageManager().setComponentEnabledSetting(alarm, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

            // schedule the alarm manager
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The first broadcast fires 5000 ms from now and then every interval milliseconds, and
            // RTC_WAKEUP wakes the device for it. A null manager leaves the component enabled but
            // unscheduled.
            if (am != null) {
                // first event after very short delay = instant start... then repeat at interval
                am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5000, interval, alarmIntent(context, alarmClass));
                log.debug("Alarm Started for \"" + alarmClass + "\".");

            } else {
                log.debug("Alarm object was 'null': cannot start.");
            }

        } catch (Throwable t) {
            log.debugWithThrowable("Alarm object error encountered.", t);
        }
    }

    /**
     * Being final, this method gives every broadcast the same path: a DaemonTask of kind 1 is
     * built from this receiver, the context and the intent, and then started.
     */
    @Override // when receiving event...
    public final void onReceive(Context context, Intent intent) {

        // execute...
        final DaemonTask daemonTask = new DaemonTask(ExecAndroidLibGDXDaemonViaAlarm.this, context, intent, (byte) 1);
        daemonTask.start();
    }

    /**
     * These static accessors reach a given receiver's daemon and param fields; setDaemon replaces
     * any daemon already stored.
     */
    public static Daemon getDaemon(final ExecAndroidLibGDXDaemonViaAlarm self) {
        return self.daemon;
    }

    public static void setDaemon(final ExecAndroidLibGDXDaemonViaAlarm self, final Daemon aDaemon) {
        self.daemon = aDaemon;
    }

    public static MarketSettings getParam(final ExecAndroidLibGDXDaemonViaAlarm self) {
        return self.param;
    }
}
