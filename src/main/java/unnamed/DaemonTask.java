/*
 * Runs one background job on its own thread, picked by mode. Mode 0 applies a pending purchase and
 * then consumes or acknowledges it. Mode 1 runs a daemon woken by an alarm broadcast, and any
 * other mode runs a daemon from a scheduled job. Both daemon paths create the daemon lazily on the
 * owning service, install a temporary AndroidPlatform as the daemon platform, poll with the app's
 * stored visibility flag, and then clear the platform again. The owner, argument and extra fields
 * hold mode-specific objects that run casts back.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDXDaemonViaAlarm;
import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDXDaemonViaJob;

public final class DaemonTask extends Thread {
    /**
     * Selects the branch of run: 0 is the purchase, 1 is the alarm daemon, and any other value is
     * the job daemon.
     */
    public final byte mode;
    /**
     * Mode 0: the callback handler whose target leads to the cashier. Mode 1: the alarm service.
     * Otherwise: the job service.
     */
    public final Object owner;
    /**
     * Mode 0: the purchase passed to notifyResults. Mode 1: the Context. Otherwise: the job
     * service, used as the Context.
     */
    public final Object argument;
    /**
     * Mode 0: the billing Purchase to consume. Mode 1: the broadcast Intent. Otherwise: the
     * JobParameters handed to jobFinished.
     */
    public final Object extra;
    /**
     * What a kind 8 row binder (EntityRowBinder.setVisible) reads on its task: the dialog controller
     * whose rule set at slot holds the stored values, and the list that visible selections join.
     */
    public Object controller;
    public Object listeners;
    public int slot;

    public DaemonTask(Object owner, Object argument, Object extra, byte mode) {
        super();
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
        this.mode = mode;
    }

    @Override
    public final void run() {
        Logger2 delegates = DefaultInstance.INSTANCE;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                Purchase2 p = (Purchase2) argument;
                CallbackHandler2 cp = (CallbackHandler2) owner;
                DiscoveryCashierAdapter callback = (DiscoveryCashierAdapter) cp.target;
                // If notifyResults throws a RatingException, consumption is skipped; the failure
                // is only logged, not rethrown.
                try {
                    // handle
                    ((GoogleCashier) callback.holder).notifyResults(p);
                    // consume
                    ((GoogleCashier) callback.holder).consumeOrAcknowledge((Purchase) extra);
                }
                catch (RatingException de) {
                    AppHelpers.logFailure("AndroidCashierGoogle: error handling pending purchase " + p + " (not applied).", de);
                }
                break;
            }
            case 1: {
                Context context = (Context) argument;
                Intent intent = (Intent) extra;
                ExecAndroidLibGDXDaemonViaAlarm daemon = (ExecAndroidLibGDXDaemonViaAlarm) owner;
                try {
                    // True only when this run created the daemon, so initialize runs once per new
                    // daemon instance.
                    boolean firstRun = false;
                    if (ExecAndroidLibGDXDaemonViaAlarm.getDaemon(daemon) == null) {
                        ExecAndroidLibGDXDaemonViaAlarm.setDaemon(daemon, daemon.newDaemon());
                        if (ExecAndroidLibGDXDaemonViaAlarm.getDaemon(daemon) != null) {
                            delegates.debug("Daemon: instantiated!");
                            firstRun = true;
                        }
                    }

                    // newDaemon may return null; the run then only logs and never installs a
                    // platform.
                    if (ExecAndroidLibGDXDaemonViaAlarm.getDaemon(daemon) == null) {
                        delegates.debug("Daemon Service: no daemon found.");
                    }
                    else {
                        // setup service platform
                        MarketSettings param = ExecAndroidLibGDXDaemonViaAlarm.getParam(daemon);
                        // The daemon platform is built from this run's Context and the service's
                        // market settings. It is installed before logging and polling, and removed
                        // at the end of this branch.
                        AndroidPlatform platform = new AndroidPlatform(context, param);
                        GameContext.setDaemonPlatform(platform, true);
                        // setup logging
                        AppHelpers.initLogging(LogLevel.DEBUG);

                        // A boot broadcast only re-arms the alarm with the daemon's poll interval.
                        // Any other intent, including one with a null action, runs a single poll.
                        if(intent.getAction() != null && intent.getAction().equals("android.intent.action.BOOT_COMPLETED")){
                            delegates.info("Daemon Service: starting daemon service...");
                            ExecAndroidLibGDXDaemonViaAlarm.create(context, daemon.getClass(), ((DaemonImpl) ExecAndroidLibGDXDaemonViaAlarm.getDaemon(daemon)).getPollInterval());
                        }
                        else {
                            delegates.info("Daemon Service: daemon running... (IntentAction: " + intent.getAction() + ")");

                            // A failure in initialize or poll is logged as an error and does not
                            // skip the teardown below.
                            try {
                                if (firstRun) ((DaemonImpl) ExecAndroidLibGDXDaemonViaAlarm.getDaemon(daemon)).initialize();

                                Daemon current = ExecAndroidLibGDXDaemonViaAlarm.getDaemon(daemon);
                                // Visibility is read from the private "VISIBILITY" preferences
                                // under key "visible"; it is false if never written.
                                SharedPreferences app_preferences = context.getSharedPreferences("VISIBILITY", 0); // 0 - for private mode
                                boolean isAppVisible = app_preferences.getBoolean("visible", false);

                                ((DaemonImpl) current).poll(isAppVisible);
                            }
                            catch (Throwable e) {
                                delegates.errorWithThrowable("Error encountered while executing daemon.", e);
                            }

                            delegates.info("Daemon Service: daemon FINISHED!");
                        }

                        // destroy special platform & release resources
                        PlatformBase p = GameContext.getPlatform();
                        // setSpecialMode receives the daemon-active state as read before teardown.
                        // The daemon platform is cleared only while that state is still active.
                        p.setSpecialMode(GameContext.isDaemonActive());
                        if (GameContext.isDaemonActive()) {
                            GameContext.setDaemonPlatform(null, false);
                        }
                    }
                }
                catch (Throwable e) {
                    // Any other failure in this branch, during setup or teardown included, is
                    // logged only at debug level.
                    delegates.debugWithThrowable("Alarm object error encountered (run).", e);
                }
                break;
            }
            default: {
                // In the job branch the service itself serves as the Context, so argument and
                // owner are the same kind of object.
                Context context2 = (ExecAndroidLibGDXDaemonViaJob) argument;
                ExecAndroidLibGDXDaemonViaJob daemon2 = (ExecAndroidLibGDXDaemonViaJob) owner;
                boolean firstRun = false;
                if (ExecAndroidLibGDXDaemonViaJob.getDaemon(daemon2) == null) {
                    ExecAndroidLibGDXDaemonViaJob.setDaemon(daemon2, daemon2.newDaemon());
                    if (ExecAndroidLibGDXDaemonViaJob.getDaemon(daemon2) != null) {
                        delegates.debug("Daemon: instantiated!");
                        firstRun = true;
                    }
                }

                // newDaemon may return null, in which case only a debug line is logged.
                if (ExecAndroidLibGDXDaemonViaJob.getDaemon(daemon2) == null) {
                    delegates.debug("Daemon Service: no daemon found.");
                }
                else {
                    // setup service platform
                    MarketSettings settings = ExecAndroidLibGDXDaemonViaJob.getParam(daemon2);
                    AndroidPlatform platform = new AndroidPlatform(context2, settings);
                    GameContext.setDaemonPlatform(platform, true);
                    // setup logging
                    AppHelpers.initLogging(LogLevel.DEBUG);

                    delegates.info("Daemon Service: daemon running...");

                    try {
                        if (firstRun) ((DaemonImpl) ExecAndroidLibGDXDaemonViaJob.getDaemon(daemon2)).initialize();

                        Daemon current = ExecAndroidLibGDXDaemonViaJob.getDaemon(daemon2);
                        SharedPreferences app_preferences = context2.getSharedPreferences("VISIBILITY", 0); // 0 - for private mode
                        boolean isAppVisible = app_preferences.getBoolean("visible", false);

                        ((DaemonImpl) current).poll(isAppVisible);
                    }
                    catch (Throwable e) {
                        delegates.errorWithThrowable("Error encountered while executing daemon.", e);
                    }

                    delegates.info("Daemon Service: daemon FINISHED!");

                    // destroy special platform & release resources
                    PlatformBase p = GameContext.getPlatform();
                    p.setSpecialMode(GameContext.isDaemonActive());
                    if (GameContext.isDaemonActive()) {
                        GameContext.setDaemonPlatform(null, false);
                    }

                    // notify that the job is finished
                    daemon2.jobFinished((JobParameters) extra, false);
                }
                break;
            }
        }
    }
}
