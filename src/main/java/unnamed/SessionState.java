package unnamed;

/**
 * Mutable state of one session; every field starts at its Java default.
 */
public final class SessionState extends DelegatingWrapper {
    /**
     * The event of a value changed without the alter dialog (UiActionTask kind 11), which a running
     * tutorial step may wait for. No number shown: 202 is the next one no event uses (81-201 are
     * taken by Tags, StatusInfo.REFRESH and EventType).
     */
    public static final EntityId CHANGED = new EntityId(202);
    public MapTexture connection;
    public PlayMappingStore mapping;
    public Pair session;
    public StatisticsBase cache;
    public LiveMode nextRequest;
    public LiveMode pendingRequest;
    public PlannerState cursor;
    public Router profile;
    public boolean active;
    public long timestamp;
    public String title;
    public long expiresAt;

    /**
     * Arguments go straight to the base presenter.
     */
    public SessionState(Object instance, byte default_value) {
        super(instance, default_value);
    }
}
