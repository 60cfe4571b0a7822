package unnamed;

/**
 * Told how a sent request ended: onSuccess when the reply confirms it, onFailure with the decoded
 * error of the reply or the error of the transport otherwise (TaskCallback2 reads the reply).
 */
public interface TaskListener {
    void onSuccess();

    void onFailure(Exception error);
}
