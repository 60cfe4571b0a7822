package unnamed;

/**
 * What a status check (StatusCheck) asks for an error: 0 when there is none.
 */
public interface ErrorCodeSource {
    int errorCode();
}
