package unnamed;

/**
 * The job that a lifecycle controller belongs to (LifecycleObserverAdapter kind 0): it is
 * cancelled when the controlled lifecycle is destroyed.
 */
public interface Enablable {

    void cancel();
}
