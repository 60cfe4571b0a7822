package unnamed;

/** The constants of JobConstraint under the name some callers use. */
public final class SchedulerFlag {
    private SchedulerFlag() {
    }

    public static final JobConstraint NETWORK_UNMETERED = JobConstraint.NETWORK_UNMETERED;
    public static final JobConstraint DEVICE_CHARGING = JobConstraint.DEVICE_CHARGING;
    public static final JobConstraint DEVICE_IDLE = JobConstraint.DEVICE_IDLE;
}
