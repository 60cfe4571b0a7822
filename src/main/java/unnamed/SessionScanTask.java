package unnamed;

/**
 * A loader task whose kind depends on the constructor. Kind 1 holds a scan id and a BasicWidget,
 * and kind 0 holds a Provider and a ProfileEditAction.
 */
public final class SessionScanTask extends CachedLoader {

    public static final TypeKey TASK_NAME = new TypeKey("scan");

    public final byte kind;
    public final Object label;

    /** Kind 0: the relation backend over the scan service's track sheet (the Provider); null for kind 1. */
    public final Object backend;

    public SessionScanTask(BasicWidget widget, String scanId) {
        super(null, widget);
        this.kind = 1;
        this.label = scanId;
        this.backend = null;
    }

    @Override
    public RenderSessionBase getTaskTarget() {
        switch (kind) {
            case 0: return (ProfileEditAction) source;
            default: return (BasicWidget) source;
        }
    }

    @Override
    public String getName() {
        switch (kind) {
            case 0: return "scan";
            default: {
                String scanId = (String) label;
                // A null scan id falls back to "boot" as the name.
                return scanId != null ? scanId : "boot";
            }
        }
    }

    public SessionScanTask(Listener listener, ProfileEditAction action, Provider provider) {
        super(listener, action);
        kind = 0;
        this.label = provider;
        this.backend = new QueryBackend(provider);
    }

    /** A scan of a room's addresses under the room's code, as the room link dialog starts it. */
    public static SessionScanTask of(EntryArray addresses, String code) {
        return createScanTask(code, addresses);
    }

    public static SessionScanTask createScanTask(String scanId, EntryArray array) {
        ObjectList addrs2scan = new ObjectList(4, 0);
        for (int i = 0, n1 = array.entries.size; i < n1; ++i) {
            String ip = array.getEntry(i).address;
            // Every entry address is scanned on port 666.
            addrs2scan.add(new HostPort(ip, 666));
        }

        int n = 0;
        ScoreTracker[] streams = new ScoreTracker[addrs2scan.size];
        for (; n < addrs2scan.size; ++n) {
            streams[n] = ApiConnection.openRawStream((HostPort) addrs2scan.get(n), "boot", "boot");
            // Each stream gets 30000L before the streams are wrapped into one dispatcher.
            streams[n].setTime(30000L);
        }
        final CallbackDispatcher2 scannerRun = new CallbackDispatcher2(streams, (byte) 27);
        final ChainedSource streamTask = new ChainedSource(scannerRun);
        final BasicWidget taskImpl = new BasicWidget(streamTask, null, null);
        return new SessionScanTask(taskImpl, scanId);
    }

    /*
     * The scan's own ping after a failed one (TaskCallback10 kind 24) and the link scan of a room's
     * addresses (LanguageMenuAction, TaskCallback8 kind 7): no code shows their requests, so each
     * reports "Not implemented." to its callback's error route. Request not shown.
     */
    public final void execute(TaskCallback10 callback) {
        callback.onError(new BitmapRuntimeException("Not implemented."));
    }

    /** Request not shown. */
    public final void onComplete(TaskCallback8 callback) {
        callback.onError(new BitmapRuntimeException("Not implemented."));
    }

}
