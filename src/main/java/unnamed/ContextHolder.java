/*
 * Keeps one GestureTracker, fixed at construction, on a BaseSubclass.
 */
package unnamed;

public final class ContextHolder extends BaseSubclass {
    public final GestureTracker handler;

    public ContextHolder(GestureTracker handler) {
        this.handler = handler;
    }
}
