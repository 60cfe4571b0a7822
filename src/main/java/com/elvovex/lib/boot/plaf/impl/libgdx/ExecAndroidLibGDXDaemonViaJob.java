/*
 * Runs the daemon through JobScheduler instead of alarms. create schedules a persisted periodic
 * job under the fixed JOB_ID for the concrete service class, cancel removes it by that id, and
 * active looks for that id among the pending jobs. Each run enters onStartJob, which starts a
 * DaemonTask of kind 2 with this service and the job parameters.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import unnamed.DaemonTask;
import unnamed.Daemon;
import unnamed.DefaultInstance;
import unnamed.Errors;
import unnamed.Logger2;
import unnamed.MarketSettings;

// uses JobService
public abstract class ExecAndroidLibGDXDaemonViaJob extends JobService {

    /**
     * Every concrete subclass's simple name must end with this suffix; the constructor checks it.
     */
    public final static String NAME = "MainActivityDaemon";

    /* job id to identify repeating scheduler job */
    private static final int JOB_ID = 1;

    /* keeps track of the daemon */
    private Daemon daemon;

    /* app-specific launch settings */
    private MarketSettings param;

    /**
     * This is the same suffix check as in the alarm receiver: a simple name that does not end in
     * NAME makes Errors.raise throw before param is set.
     */
    public ExecAndroidLibGDXDaemonViaJob(final MarketSettings param) {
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
     * Scans the app's pending jobs and returns true at the first one whose id equals JOB_ID. If
     * none matches, including when the list is empty, the result is false.
     */
    public static boolean active(final Context context, final Class<? extends ExecAndroidLibGDXDaemonViaJob> jobClass) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        List<JobInfo> pending = scheduler.getAllPendingJobs();
        for (int i=0; i<pending.size(); i++) {
            JobInfo info = pending.get(i);
            if (JOB_ID == info.getId()) {
                return true;
            }
        }

        // default
        return false;
    }

    public static void cancel(final Context context, final Class<? extends ExecAndroidLibGDXDaemonViaJob> jobClass) {

        JobScheduler scheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        // Cancelling an id that has no scheduled job changes nothing, yet the info line is still
        // logged.
        scheduler.cancel(JOB_ID);

        DefaultInstance.INSTANCE.info("Daemon/Job: cancelled!");
    }

    public static void create(final Context context, final Class<? extends ExecAndroidLibGDXDaemonViaJob> jobClass, long interval) {

        ComponentName serviceName = new ComponentName(context, jobClass);

        // Scheduling again under JOB_ID replaces any job already held for that id. The job
        // requires some network connection, survives reboots and repeats every interval
        // milliseconds.
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, serviceName)
                .setPeriodic(interval)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true)
                .build();

        JobScheduler scheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        int scheduled = scheduler.schedule(jobInfo);
        Logger2 log = DefaultInstance.INSTANCE;
        // Any result other than RESULT_SUCCESS is only logged with its code; no exception leaves
        // the method.
        if (scheduled == JobScheduler.RESULT_SUCCESS) {
            log.info("Daemon/Job: scheduled!");
        } else {
            log.error("Daemon/Job: not scheduled because of error (result code = "+scheduled+").");
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {

        // execute...
        final DaemonTask daemonTask = new DaemonTask(ExecAndroidLibGDXDaemonViaJob.this, this, params, (byte) 2);
        daemonTask.start();

        // Returning true tells the scheduler that the work goes on after this returns. The job
        // then counts as running until jobFinished is called for params or the system stops it.
        return true; // return false if all is done, true if something is still running...
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the scheduler not to reschedule the interrupted run.
        return false; // we be done
    }

    public static Daemon getDaemon(final ExecAndroidLibGDXDaemonViaJob self) {
        return self.daemon;
    }

    public static void setDaemon(final ExecAndroidLibGDXDaemonViaJob self, final Daemon aDaemon) {
        self.daemon = aDaemon;
    }

    public static MarketSettings getParam(final ExecAndroidLibGDXDaemonViaJob self) {
        return self.param;
    }
}
