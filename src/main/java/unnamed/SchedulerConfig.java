package unnamed;

import java.util.Map;

/**
 * How the upload job scheduler spaces the uploads of each priority: a base delay that grows with
 * each failed attempt, never before the backend's next allowed call and never past the priority's
 * longest delay.
 */
public final class SchedulerConfig {
    public final GameEventHandler clock;
    /** The ConfigValue of each Priority. */
    public final Map configs;

    public SchedulerConfig(GameEventHandler clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }

    /**
     * The delay in ms before the next upload of the priority: its base delay tripled for each
     * earlier attempt, at least until nextRequestMillis and at most the allowed maximum.
     */
    public final long getScheduleDelay(Priority priority, long nextRequestMillis, int attemptNumber) {
        ConfigValue config = (ConfigValue) this.configs.get(priority);
        long backoff = config.delta;
        for (int i = 1; i < attemptNumber && backoff < config.maxAllowedDelay; i++) {
            backoff *= 3;
        }
        long untilNextRequest = nextRequestMillis - this.clock.currentTime();
        return Math.min(Math.max(backoff, untilNextRequest), config.maxAllowedDelay);
    }
}
