/*
 * Time gate holding a fixed threshold; tryConsume fires onExpired once the given time reaches that
 * threshold.
 */
package unnamed;

public abstract class DeadlineChecker implements TimeGate {

    public final long threshold;
    public abstract void onExpired();

    public DeadlineChecker() {
        this(0);
    }

    public DeadlineChecker(long threshold) {
        this.threshold = threshold;
    }

    @Override
    public final long tryConsume(long time) {
        final long limit;
        // With threshold 10, time 9 returns 10 and fires nothing, while time 10 calls onExpired
        // and returns -1.
        if ((limit = threshold) > time) {
            return limit;
        }
        onExpired();
        return -1;
    }

}
