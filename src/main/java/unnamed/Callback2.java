package unnamed;

/**
 * Two-outcome callback: exactly one of these is expected per operation.
 */
public interface Callback2 {
    void onComplete();

    void onCancel();
}
