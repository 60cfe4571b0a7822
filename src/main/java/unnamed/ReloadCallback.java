package unnamed;

/**
 * Ends a reload of the edited map (Workspace.reload): as the open command's load does
 * (SwitchCallback kind 21), the progress label is reset and the map read again from its file is
 * opened in the editor state; a failure resets the label and shows the error.
 */
public final class ReloadCallback extends UserInfoLoader {
    public final MapStateEditor state;
    public final TextLabel progress;

    public ReloadCallback(MapStateEditor state, TextLabel progress) {
        this.state = state;
        this.progress = progress;
    }

    @Override
    public final void onError(Exception error) {
        this.progress.reset();
        Dialogs.showErrorPopup(error, null);
    }

    @Override
    public final void onResult2(Object result) {
        this.progress.reset();
        this.state.openLoaded((Record) result);
    }
}
