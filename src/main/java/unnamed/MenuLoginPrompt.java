package unnamed;

/**
 * The login that the main menu's "Login & Logout" entry opens while logged out (LanguageMenuAction
 * mode 1, also GameUtils.promptLogin): the existing login dialog (LoginPanel2, the panel that
 * ScreenFactory5 kind 9 builds) from the shared dictionary, shown in a ProfileView of kind 3 as the
 * boot's login (LoadingTask, default kind) shows it. The session opens it (openScreen).
 */
public final class MenuLoginPrompt {
    /** The login screen to push: the ProfileView holding the login panel. */
    public final ProfileView screen;
    /** The login dialog shown. */
    public final LoginPanel2 panel;

    public MenuLoginPrompt() {
        ClientHolder holder = (ClientHolder) MarkupText.dictionary.getCachedFont(ClientHolder.TYPE);
        // The panel reads the session through its handler's LoadingTask (onShown: the saved
        // username, password and auto-login; setCredentials after a login), so the handler holds a
        // login-kind task (kind 2: any kind but 0 and 1) with the client holder as its context. The
        // task is not run: the menu has no loading label to hide and no boot step follows.
        LoadingTask task = new LoadingTask(holder, null, null, (byte) 2);
        LoginPanel2 loginPanel = (LoginPanel2) MarkupText.dictionary.getCachedFont(LoginPanel2.DEFAULT_SPEC);
        ProfileView profile = new ProfileView(loginPanel, (byte) 3);
        loginPanel.loginHandler = new ActionHandler6(task, (byte) 5);
        loginPanel.state = ((NetworkInitializer) holder.components.appContext).peerStore;
        loginPanel.autoLogin = true;
        // Kind 26 ties dismissal to this profile. Its data stays null: no deferred boot action is
        // attached, so dismissing the login runs nothing further (ActionDispatcher5.refresh).
        loginPanel.dismissListener = new ActionDispatcher5(profile, (byte) 26);
        this.panel = loginPanel;
        this.screen = profile;
    }
}
