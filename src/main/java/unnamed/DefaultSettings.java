/*
 * Timed animation preset lasting 1000 ms with the shared default interpolator.
 */
package unnamed;

public final class DefaultSettings extends AbstractTimedAnimation {
    public DefaultSettings() {
        this.duration = 1000L;
        this.interpolator = AbstractTimedAnimation.DEFAULT_INTERPOLATOR;
    }
}
