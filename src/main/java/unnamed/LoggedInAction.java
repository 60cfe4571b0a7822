package unnamed;

public final class LoggedInAction extends LayoutBase {
    @Override
    public final void stop() {
        // Sets the session log status to the translated "Logged In" text.
        ClientState.session.getNetworkState().showStatus(LogSettings.logger.translate("LoggedIn[i18n]: Logged In"));
    }
}
