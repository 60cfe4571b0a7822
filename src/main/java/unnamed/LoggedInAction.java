package unnamed;

public final class LoggedInAction implements StartStopListener {
    /**
     * The login was given up (the start listener's abort, as PlayTransition and DispatchTask5 take
     * it): no status is shown then.
     */
    @Override
    public final void onComplete2() {
    }

    /** The login has finished (NetworkComponentsProvider.initialize runs stop once the peer store is open). */
    @Override
    public final void stop() {
        // Sets the session log status to the translated "Logged In" text.
        ClientState.session.getNetworkState().showStatus(LogSettings.logger.translate("LoggedIn[i18n]: Logged In"));
    }
}
