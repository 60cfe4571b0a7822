package unnamed;

/**
 * A condition that the job scheduler waits for before it runs a job of a priority.
 */
public enum JobConstraint {
	NETWORK_UNMETERED,
	DEVICE_CHARGING,
	DEVICE_IDLE
}
