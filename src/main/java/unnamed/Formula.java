package unnamed;

/** The name some callers use for LoadScreen, its only implementation; it declares that class's public methods. */
public interface Formula {
    void onError(Exception reason);
    void onSuccess();
    void onProgress(float completion);
    void finish();
    void fail(Exception reason);
    void update(float completion);
}
