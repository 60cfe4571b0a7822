package unnamed;

/**
 * The state that the status checks (StatusCheck) read through Ui.appState: the level that must
 * reach 1000 for a check to pass, and the validator whose non-zero error code fails it first.
 */
public final class AppStatus {
    public int level;
    public ErrorCodeSource validator;
}
