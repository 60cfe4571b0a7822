/*
 * Reports the outcome of a screen recording according to mode. In mode 0 both outcomes show a
 * translated notice through the session's network state, and a failure is also logged with its
 * exception. In other modes failures go to Callback4.instance and a finish does nothing.
 */
package unnamed;

public final class ScreenRecordingListener extends LoadScreen {

    public final byte mode;

    public ScreenRecordingListener(byte mode) {
        this.mode = mode;
    }

    private void reset() { }

    @Override
    public void fail(Exception exception) {
        switch (mode) {
            case 0: {
                NetworkComponentsProvider s = ClientState.session;
                // The notice needs a connected session; without one a failure is only logged.
                if (s != null && s.isConnected()) {
                    s.getNetworkState().showNotice(LogSettings.logger.translate("RecordingFailed[i18n]: Recording Failed"));
                }

                UiFactory.logFailure("Screen Recording: FAILED!", exception);
                break;
            }
            default:
                Callback4.instance.onError(exception);
                break;

        }
    }

    @Override
    public void finish() {
        // Only mode 0 reacts to a finished recording.
        switch (mode) {
            case 0: {
                NetworkComponentsProvider session = ClientState.session;
                if (session != null && session.isConnected()) {
                    session.getNetworkState().showNotice(LogSettings.logger.translate("RecordingTaken[i18n]: Recording Taken"));
                }
                break;
            }
        }
    }
}
