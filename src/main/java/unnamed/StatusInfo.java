package unnamed;

/**
 * The event that asks the status displays to refresh after a setting has been applied.
 */
public final class StatusInfo {
    public static final EntityId REFRESH = new EntityId(198);

    private StatusInfo() {
    }
}
