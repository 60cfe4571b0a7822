package unnamed;

public interface Formula {
    void onError(Exception reason);
    void onSuccess();
    void onProgress(float completion);
    void finish();
    void fail(Exception reason);
    void update(float completion);
}
