package unnamed;

/**
 * The log review screen's hold on the server's managers: it downloads the latest logs or the logs
 * of a date range, starts an upgrade (in place or to the next major version) and reboots the
 * server. Each call goes to the manager group, which serves it through its first manager and
 * fails the callback when it has none.
 */
public final class LogController {
    public final ManagerGroup managers;

    public LogController(ManagerGroup managers) {
        this.managers = managers;
    }

    /** The logs from one day up to another ("Logs: last X Days", CashLedger kind 9). */
    public final void load(Host host, DateTime from, DateTime to) {
        this.managers.resolve(host, from, to);
    }

    /** The latest logs ("Latest Logs", ModeratorTask kind 23). */
    public final void dispatch(Host host) {
        this.managers.addErrorListener(host);
    }

    /** An upgrade: major picks the next major version over an upgrade in place (PathBuilder). */
    public final void enqueue(ResultCallback12 callback, boolean major) {
        this.managers.notifyCompletion(callback, major);
    }

    /** A reboot of the server (the screen's close button, MultiActionCallback kind 13). */
    public final void reboot(GameListLoader callback) {
        this.managers.addCallback(callback);
    }
}
